/*
 * Wraps the fragment_creadit_details layout, whose root is a NestedScrollView, and exposes twelve
 * typed child views: two buy buttons, their frame, an icon, three guidelines and five text views.
 * The inflate overloads inflate that layout and hand it to bind. bind resolves each child by id in
 * a fixed order and stops at the first absent one with a NullPointerException naming that
 * resource. A holder is built only when every lookup succeeds, so no public field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold only final references, so the set of bound views cannot change after bind
 * returns.
 */
public final class FragmentCreditDetailsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * buttonBuy and buttonBuyAlt are separate views under separate ids, and bind requires both to
   * exist even if only one is shown at a time.
   */
  public final CircularProgressButton buttonBuy;

  public final AppCompatButton buttonBuyAlt;

  /**
   * Found by its own id like any other child, so it is not assumed to be the parent of either
   * button.
   */
  public final FrameLayout frameButtonBuy;

  public final AppCompatImageView imageCreditIcon;

  /**
   * The three guidelines are bound as views, so bind fails if any of them is removed from the
   * layout, even though they draw nothing.
   */
  public final Guideline lineImageLeft;

  public final Guideline lineImageRight;

  public final Guideline lineImageTop;

  public final AppCompatTextView termsAndConditions;

  public final AppCompatTextView textCreditDescription;

  public final AppCompatTextView textCreditDiscountPercent;

  public final AppCompatTextView textCreditLabel;

  public final AppCompatTextView textCreditName;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it.
   */
  private FragmentCreditDetailsBinding(NestedScrollView rootView,
      CircularProgressButton buttonBuy, AppCompatButton buttonBuyAlt,
      FrameLayout frameButtonBuy, AppCompatImageView imageCreditIcon,
      Guideline lineImageLeft, Guideline lineImageRight,
      Guideline lineImageTop, AppCompatTextView termsAndConditions,
      AppCompatTextView textCreditDescription,
      AppCompatTextView textCreditDiscountPercent, AppCompatTextView textCreditLabel,
      AppCompatTextView textCreditName) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyAlt = buttonBuyAlt;
    this.frameButtonBuy = frameButtonBuy;
    this.imageCreditIcon = imageCreditIcon;
    this.lineImageLeft = lineImageLeft;
    this.lineImageRight = lineImageRight;
    this.lineImageTop = lineImageTop;
    this.termsAndConditions = termsAndConditions;
    this.textCreditDescription = textCreditDescription;
    this.textCreditDiscountPercent = textCreditDiscountPercent;
    this.textCreditLabel = textCreditLabel;
    this.textCreditName = textCreditName;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent; the result must still be attached by the caller
   * before it is shown.
   */
  public static FragmentCreditDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreditDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from the
    // parent without adding it. The addView below is what actually attaches it.
    View root = inflater.inflate(R.layout.fragment_creadit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for example one that a fragment or inflater
   * has created elsewhere. The root must be a NestedScrollView for the final cast to succeed.
   */
  public static FragmentCreditDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step first stores the id in the shared local so that, on a miss, the code after the
      // block can name exactly this resource.
      id = R.id.button_buy;
      CircularProgressButton buttonBuy = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      // The id is button_buyr, and the result is stored as buttonBuyAlt; renaming either the id or
      // the field means changing both this lookup and the layout.
      id = R.id.button_buyr;
      AppCompatButton buttonBuyAlt = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyAlt == null) {
        break missingId;
      }

      id = R.id.frame_button_buy;
      FrameLayout frameButtonBuy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameButtonBuy == null) {
        break missingId;
      }

      id = R.id.image_credit_icon;
      AppCompatImageView imageCreditIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCreditIcon == null) {
        break missingId;
      }

      id = R.id.line_image_left;
      Guideline lineImageLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineImageLeft == null) {
        break missingId;
      }

      id = R.id.line_image_right;
      Guideline lineImageRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineImageRight == null) {
        break missingId;
      }

      id = R.id.line_image_top;
      Guideline lineImageTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineImageTop == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      AppCompatTextView termsAndConditions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_credit_description;
      AppCompatTextView textCreditDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreditDescription == null) {
        break missingId;
      }

      id = R.id.text_credit_discount_percent;
      AppCompatTextView textCreditDiscountPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreditDiscountPercent == null) {
        break missingId;
      }

      id = R.id.text_credit_label;
      AppCompatTextView textCreditLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreditLabel == null) {
        break missingId;
      }

      id = R.id.text_credit_name;
      AppCompatTextView textCreditName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCreditName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views. The root cast happens last,
      // so a root of the wrong type shows up as ClassCastException only after the children have
      // been found.
      return new FragmentCreditDetailsBinding((NestedScrollView) rootView, buttonBuy, buttonBuyAlt,
          frameButtonBuy, imageCreditIcon, lineImageLeft, lineImageRight, lineImageTop,
          termsAndConditions, textCreditDescription, textCreditDiscountPercent, textCreditLabel,
          textCreditName);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, a missing text_credit_name gives a message ending in id/text_credit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
