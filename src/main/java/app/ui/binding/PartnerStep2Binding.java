/*
 * Binds the fragment_partner_step_2 layout: a NestedScrollView root, nine children found by id and
 * held as final fields. These cover a premium frame with its title and description texts, a
 * partner logo, code and delete-code texts, a description, an enter-other-code text and a top
 * text. inflate builds the tree and hands the root to bind. bind returns a binding only after all
 * nine lookups succeed, and otherwise throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class PartnerStep2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * frameDescPremium and frameTextPremium are found by their own ids beneath the root. bind does
   * not check that they sit inside framePremium.
   */
  @NonNull
  public final AppCompatTextView frameDescPremium;

  @NonNull
  public final LinearLayout framePremium;

  @NonNull
  public final AppCompatTextView frameTextPremium;

  @NonNull
  public final AppCompatImageView imagePartnerLogo;

  @NonNull
  public final AppCompatTextView textCode;

  @NonNull
  public final AppCompatTextView textDeleteCode;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textEnterOtherCode;

  @NonNull
  public final AppCompatTextView textTop;

  private PartnerStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView frameDescPremium, @NonNull LinearLayout framePremium,
      @NonNull AppCompatTextView frameTextPremium, @NonNull AppCompatImageView imagePartnerLogo,
      @NonNull AppCompatTextView textCode, @NonNull AppCompatTextView textDeleteCode,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textEnterOtherCode,
      @NonNull AppCompatTextView textTop) {
    this.rootView = rootView;
    this.frameDescPremium = frameDescPremium;
    this.framePremium = framePremium;
    this.frameTextPremium = frameTextPremium;
    this.imagePartnerLogo = imagePartnerLogo;
    this.textCode = textCode;
    this.textDeleteCode = textDeleteCode;
    this.textDescription = textDescription;
    this.textEnterOtherCode = textEnterOtherCode;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_partner_step_2. With a parent the root receives that
    // parent's layout parameters, but it is attached only when attachToParent is true, through
    // addView.
    View root = inflater.inflate(R.layout.fragment_partner_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerStep2Binding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      // The nine lookups run top to bottom, and each stores its id first. If text_code and
      // text_top are both absent, the first four succeed, id becomes R.id.text_code, the break
      // skips the rest, and only text_code is named.
      id = R.id.frame_desc_premium;
      AppCompatTextView frameDescPremium = ViewBindings.findChildViewById(rootView, id);
      if (frameDescPremium == null) {
        break missingId;
      }

      id = R.id.frame_premium;
      // framePremium is typed as LinearLayout. A view with this id of another layout class throws
      // ClassCastException on assignment instead of reaching the missing-view path.
      LinearLayout framePremium = ViewBindings.findChildViewById(rootView, id);
      if (framePremium == null) {
        break missingId;
      }

      id = R.id.frame_text_premium;
      AppCompatTextView frameTextPremium = ViewBindings.findChildViewById(rootView, id);
      if (frameTextPremium == null) {
        break missingId;
      }

      id = R.id.image_partner_logo;
      AppCompatImageView imagePartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imagePartnerLogo == null) {
        break missingId;
      }

      id = R.id.text_code;
      AppCompatTextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_delete_code;
      AppCompatTextView textDeleteCode = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteCode == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_enter_other_code;
      AppCompatTextView textEnterOtherCode = ViewBindings.findChildViewById(rootView, id);
      if (textEnterOtherCode == null) {
        break missingId;
      }

      id = R.id.text_top;
      // This is the last lookup. If it succeeds, only the root cast below can still fail.
      AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all nine
      // children were found.
      return new PartnerStep2Binding((NestedScrollView) rootView, frameDescPremium, framePremium,
          frameTextPremium, imagePartnerLogo, textCode, textDeleteCode, textDescription,
          textEnterOtherCode, textTop);
    }
    // id holds the last value assigned before the break, so the message names exactly the lookup
    // that returned null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
