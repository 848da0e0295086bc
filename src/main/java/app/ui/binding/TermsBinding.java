/*
 * Wraps the activity_terms layout under a FrameLayout root: a CircularProgressButton, a check box,
 * a text view, an image and a LinearLayout. inflate creates the layout and defers to bind. bind
 * looks up the five children in order and builds the binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.muehlemann.evveria.app.R;

public final class TermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressButton buttonNext;

  @NonNull
  public final CheckBox frSignUpChkTermsAndPolicy;

  @NonNull
  public final AppCompatTextView frSignUpTvFisklTerms;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final LinearLayout layoutTerms;

  private TermsBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressButton buttonNext, @NonNull CheckBox frSignUpChkTermsAndPolicy,
      @NonNull AppCompatTextView frSignUpTvFisklTerms, @NonNull AppCompatImageView imageLogo,
      @NonNull LinearLayout layoutTerms) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.frSignUpChkTermsAndPolicy = frSignUpChkTermsAndPolicy;
    this.frSignUpTvFisklTerms = frSignUpTvFisklTerms;
    this.imageLogo = imageLogo;
    this.layoutTerms = layoutTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for the addView
    // below, and the layout params built from parent then match it.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. For example, if
    // button_next is found but fr_sign_up_chk_terms_and_policy is not, the message names the
    // latter and the remaining three are never searched.
    missingId: {
      id = R.id.button_next;
      CircularProgressButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.fr_sign_up_chk_terms_and_policy;
      CheckBox frSignUpChkTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (frSignUpChkTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id.fr_sign_up_tv_fiskl_terms;
      AppCompatTextView frSignUpTvFisklTerms = ViewBindings.findChildViewById(rootView, id);
      if (frSignUpTvFisklTerms == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; otherwise ClassCastException is thrown even
      // though every child was found.
      return new TermsBinding((FrameLayout) rootView, buttonNext, frSignUpChkTermsAndPolicy,
          frSignUpTvFisklTerms, imageLogo, layoutTerms);
    }
    // Resolves id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
