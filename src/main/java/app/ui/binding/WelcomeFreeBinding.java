/*
 * Binds the free welcome screen: a subscribe button, a price card, a price text, a top guideline,
 * and welcome title and description texts under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind, which resolves the six ids in field order and stops at the first one that
 * is missing. The private constructor runs only when all six are found, so no field of a returned
 * binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class WelcomeFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubscribe;

  @NonNull
  public final CardView cardPrice;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textWelcomeDescription;

  @NonNull
  public final AppCompatTextView textWelcomeTitle;

  private WelcomeFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubscribe, @NonNull CardView cardPrice,
      @NonNull Guideline lineTop, @NonNull AppCompatTextView textPrice,
      @NonNull AppCompatTextView textWelcomeDescription,
      @NonNull AppCompatTextView textWelcomeTitle) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.cardPrice = cardPrice;
    this.lineTop = lineTop;
    this.textPrice = textPrice;
    this.textWelcomeDescription = textWelcomeDescription;
    this.textWelcomeTitle = textWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does, so a null parent
    // with that flag throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_welcome_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFreeBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so after any break it holds the id that was not
    // found.
    int id;
    missingId: {
      // Lookup order is button, card, guideline, price, description, title; for example, a layout
      // lacking both the card and the title reports card_price.
      id = R.id.button_subscribe;
      AppCompatButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.card_price;
      CardView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      // The guideline is required like the visible views, so removing it from the layout makes
      // bind throw.
      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_welcome_description;
      AppCompatTextView textWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.text_welcome_title;
      AppCompatTextView textWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new WelcomeFreeBinding((ConstraintLayout) rootView, buttonSubscribe, cardPrice, lineTop,
          textPrice, textWelcomeDescription, textWelcomeTitle);
    }
    // Reached only through a break; the message ends with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
