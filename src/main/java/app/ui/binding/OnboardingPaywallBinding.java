/*
 * Binds the onboarding paywall content: a LinearLayout root holding three guidelines, month and
 * year purchase buttons, three image and text description pairs, a skip text and a title. inflate
 * builds the layout and hands it to bind, which resolves thirteen ids in a fixed sequence and
 * builds the binding only if every one is found. ActivityOnboardingPaywallBinding calls bind on
 * its content view, so a missing id here also fails that outer binding. The first absent id ends
 * the lookup with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class OnboardingPaywallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are bound like the other views: they take part in the lookups and must be present
   * even though they are layout helpers.
   */
  @NonNull
  public final Guideline frOnboardingGlLeftBtn;

  @NonNull
  public final Guideline frOnboardingGlLeftVertical;

  @NonNull
  public final Guideline frOnboardingGlRightBtn;

  @NonNull
  public final AppCompatButton frOnboardingPaywallBtnBuyMonth;

  @NonNull
  public final AppCompatButton frOnboardingPaywallBtnBuyYear;

  /**
   * Numbered 1 to 3 like the text fields; each is looked up on its own, so any one of them can be
   * the reported missing id.
   */
  @NonNull
  public final AppCompatImageView frOnboardingPaywallIvDesc1;

  @NonNull
  public final AppCompatImageView frOnboardingPaywallIvDesc2;

  @NonNull
  public final AppCompatImageView frOnboardingPaywallIvDesc3;

  @NonNull
  public final AppCompatTextView frOnboardingPaywallTvDesc1;

  @NonNull
  public final AppCompatTextView frOnboardingPaywallTvDesc2;

  @NonNull
  public final AppCompatTextView frOnboardingPaywallTvDesc3;

  /**
   * Skip text and title are the last two lookups, so they are reported missing only after every
   * guideline, button, image and description text was found.
   */
  @NonNull
  public final AppCompatTextView frOnboardingPaywallTvSkip;

  @NonNull
  public final AppCompatTextView frOnboardingPaywallTvTitle;

  /**
   * Private: instances come only from bind, after all thirteen lookups have produced non-null
   * views.
   */
  private OnboardingPaywallBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline frOnboardingGlLeftBtn, @NonNull Guideline frOnboardingGlLeftVertical,
      @NonNull Guideline frOnboardingGlRightBtn,
      @NonNull AppCompatButton frOnboardingPaywallBtnBuyMonth,
      @NonNull AppCompatButton frOnboardingPaywallBtnBuyYear,
      @NonNull AppCompatImageView frOnboardingPaywallIvDesc1,
      @NonNull AppCompatImageView frOnboardingPaywallIvDesc2,
      @NonNull AppCompatImageView frOnboardingPaywallIvDesc3,
      @NonNull AppCompatTextView frOnboardingPaywallTvDesc1,
      @NonNull AppCompatTextView frOnboardingPaywallTvDesc2,
      @NonNull AppCompatTextView frOnboardingPaywallTvDesc3,
      @NonNull AppCompatTextView frOnboardingPaywallTvSkip,
      @NonNull AppCompatTextView frOnboardingPaywallTvTitle) {
    this.rootView = rootView;
    this.frOnboardingGlLeftBtn = frOnboardingGlLeftBtn;
    this.frOnboardingGlLeftVertical = frOnboardingGlLeftVertical;
    this.frOnboardingGlRightBtn = frOnboardingGlRightBtn;
    this.frOnboardingPaywallBtnBuyMonth = frOnboardingPaywallBtnBuyMonth;
    this.frOnboardingPaywallBtnBuyYear = frOnboardingPaywallBtnBuyYear;
    this.frOnboardingPaywallIvDesc1 = frOnboardingPaywallIvDesc1;
    this.frOnboardingPaywallIvDesc2 = frOnboardingPaywallIvDesc2;
    this.frOnboardingPaywallIvDesc3 = frOnboardingPaywallIvDesc3;
    this.frOnboardingPaywallTvDesc1 = frOnboardingPaywallTvDesc1;
    this.frOnboardingPaywallTvDesc2 = frOnboardingPaywallTvDesc2;
    this.frOnboardingPaywallTvDesc3 = frOnboardingPaywallTvDesc3;
    this.frOnboardingPaywallTvSkip = frOnboardingPaywallTvSkip;
    this.frOnboardingPaywallTvTitle = frOnboardingPaywallTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only uses the parent for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so attachment never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static OnboardingPaywallBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, which lets the shared error path below report whichever of the
    // thirteen ids failed.
    int id;
    missingId: {
      // Guidelines are checked first, then buttons, images and texts. If, say, the year button and
      // the skip text are both absent, the break happens at the year button and the skip text is
      // never searched.
      id = R.id.fr_onboarding_gl_left_btn;
      Guideline frOnboardingGlLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingGlLeftBtn == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_gl_left_vertical;
      Guideline frOnboardingGlLeftVertical = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingGlLeftVertical == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_gl_right_btn;
      Guideline frOnboardingGlRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingGlRightBtn == null) {
        break missingId;
      }

      // Both purchase buttons must exist; a layout that lacks either one cannot be bound.
      id = R.id.fr_onboarding_paywall_btn_buy_month;
      AppCompatButton frOnboardingPaywallBtnBuyMonth = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallBtnBuyMonth == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_btn_buy_year;
      AppCompatButton frOnboardingPaywallBtnBuyYear = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallBtnBuyYear == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_iv_desc_1;
      AppCompatImageView frOnboardingPaywallIvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallIvDesc1 == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_iv_desc_2;
      AppCompatImageView frOnboardingPaywallIvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallIvDesc2 == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_iv_desc_3;
      AppCompatImageView frOnboardingPaywallIvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallIvDesc3 == null) {
        break missingId;
      }

      // Texts follow the images, so a missing first text is reported only when all three images
      // were found.
      id = R.id.fr_onboarding_paywall_tv_desc_1;
      AppCompatTextView frOnboardingPaywallTvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallTvDesc1 == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_tv_desc_2;
      AppCompatTextView frOnboardingPaywallTvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallTvDesc2 == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_tv_desc_3;
      AppCompatTextView frOnboardingPaywallTvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallTvDesc3 == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_tv_skip;
      AppCompatTextView frOnboardingPaywallTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallTvSkip == null) {
        break missingId;
      }

      id = R.id.fr_onboarding_paywall_tv_title;
      AppCompatTextView frOnboardingPaywallTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (frOnboardingPaywallTvTitle == null) {
        break missingId;
      }

      // All thirteen views were found; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new OnboardingPaywallBinding((LinearLayout) rootView, frOnboardingGlLeftBtn,
          frOnboardingGlLeftVertical, frOnboardingGlRightBtn, frOnboardingPaywallBtnBuyMonth,
          frOnboardingPaywallBtnBuyYear, frOnboardingPaywallIvDesc1, frOnboardingPaywallIvDesc2,
          frOnboardingPaywallIvDesc3, frOnboardingPaywallTvDesc1, frOnboardingPaywallTvDesc2,
          frOnboardingPaywallTvDesc3, frOnboardingPaywallTvSkip, frOnboardingPaywallTvTitle);
    }
    // Turns the failing id into its resource name for the message; the outer activity binding sees
    // this same exception when its content lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
