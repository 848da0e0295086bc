/*
 * Gives typed access to the views of the fragment_premium layout, rooted at a NestedScrollView:
 * five CircularProgressButton purchase and restore buttons and three text views. inflate creates
 * the tree and calls bind, which checks eight ids in a fixed order. bind throws a
 * NullPointerException naming the first missing id, or otherwise builds the binding through the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.muehlemann.evveria.app.R;

public final class PremiumBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final CircularProgressButton buttonBuyAnnual;

  @NonNull
  public final CircularProgressButton buttonBuyMonthly;

  @NonNull
  public final CircularProgressButton buttonBuyUltraAnnual;

  @NonNull
  public final CircularProgressButton buttonBuyUltraMonthly;

  /**
   * Holds the view found under button_restore; the constructor receives it as buttonRestore and
   * stores it under this name.
   */
  @NonNull
  public final CircularProgressButton buttonRecover;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTop;

  @NonNull
  public final AppCompatTextView textUltra;

  /**
   * Parameter order must match the call at the end of bind. Five parameters share the type
   * CircularProgressButton, so swapping two would compile and bind the wrong buttons.
   */
  private PremiumBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularProgressButton buttonBuyAnnual,
      @NonNull CircularProgressButton buttonBuyMonthly,
      @NonNull CircularProgressButton buttonBuyUltraAnnual,
      @NonNull CircularProgressButton buttonBuyUltraMonthly,
      @NonNull CircularProgressButton buttonRestore, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTop, @NonNull AppCompatTextView textUltra) {
    this.root = rootView;
    this.buttonBuyAnnual = buttonBuyAnnual;
    this.buttonBuyMonthly = buttonBuyMonthly;
    this.buttonBuyUltraAnnual = buttonBuyUltraAnnual;
    this.buttonBuyUltraMonthly = buttonBuyUltraMonthly;
    this.buttonRecover = buttonRestore;
    this.textDescription = textDescription;
    this.textTop = textTop;
    this.textUltra = textUltra;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only provides LayoutParams during inflation. The root is added to it only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run over the four buy buttons, button_restore and the three texts. If
   * button_buy_ultra_annual and text_top are both missing, only button_buy_ultra_annual is
   * reported, since the remaining lookups never run. A view of another class under one of these
   * ids fails with ClassCastException at its assignment.
   */
  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_buy_annual;
      CircularProgressButton buttonBuyAnnual = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyAnnual == null) {
        break missingId;
      }

      id = R.id.button_buy_monthly;
      CircularProgressButton buttonBuyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyMonthly == null) {
        break missingId;
      }

      id = R.id.button_buy_ultra_annual;
      CircularProgressButton buttonBuyUltraAnnual = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyUltraAnnual == null) {
        break missingId;
      }

      id = R.id.button_buy_ultra_monthly;
      CircularProgressButton buttonBuyUltraMonthly = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyUltraMonthly == null) {
        break missingId;
      }

      id = R.id.button_restore;
      CircularProgressButton buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_top;
      AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.text_ultra;
      AppCompatTextView textUltra = ViewBindings.findChildViewById(rootView, id);
      if (textUltra == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException, even though
      // every child was found.
      return new PremiumBinding((NestedScrollView) rootView, buttonBuyAnnual, buttonBuyMonthly,
          buttonBuyUltraAnnual, buttonBuyUltraMonthly, buttonRestore, textDescription, textTop,
          textUltra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
