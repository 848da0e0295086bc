/*
 * Binds the force-update splash screen. Its ConstraintLayout root holds an update button, a logo
 * image, three image-and-text highlight pairs, a title, a highlights container, a plain View, four
 * Guidelines and a nested ConstraintLayout whose id is root. inflate builds the tree, and bind
 * resolves all sixteen descendants in a fixed order, throwing with the first missing id. The
 * binding keeps only these final references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SplashForceAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton updateNowButton;

  @NonNull
  public final AppCompatImageView highlight1Image;

  @NonNull
  public final AppCompatImageView highlight2Image;

  @NonNull
  public final AppCompatImageView highlight3Image;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ConstraintLayout highlightsLayout;

  /**
   * Declared as plain View, so a view of any type with id line_center_loco satisfies the lookup.
   */
  @NonNull
  public final View centerLine;

  /**
   * Guidelines are ConstraintLayout helpers that position other views. They are still required
   * here, and bind fails if one is absent.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Found by the id root as a descendant, so it is a different view from rootView, which
   * findChildViewById never returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView highlight1Text;

  @NonNull
  public final AppCompatTextView highlight2Text;

  @NonNull
  public final AppCompatTextView highlight3Text;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Sixteen view arguments follow the root, in lookup order. Only bind calls this.
   */
  private SplashForceAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton updateNowButton, @NonNull AppCompatImageView highlight1Image,
      @NonNull AppCompatImageView highlight2Image, @NonNull AppCompatImageView highlight3Image,
      @NonNull AppCompatImageView logoImage, @NonNull ConstraintLayout highlightsLayout,
      @NonNull View centerLine, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline titleGuideline, @NonNull Guideline topGuideline,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView highlight1Text,
      @NonNull AppCompatTextView highlight2Text, @NonNull AppCompatTextView highlight3Text,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.updateNowButton = updateNowButton;
    this.highlight1Image = highlight1Image;
    this.highlight2Image = highlight2Image;
    this.highlight3Image = highlight3Image;
    this.logoImage = logoImage;
    this.highlightsLayout = highlightsLayout;
    this.centerLine = centerLine;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.titleGuideline = titleGuideline;
    this.topGuideline = topGuideline;
    this.rootLayout = rootLayout;
    this.highlight1Text = highlight1Text;
    this.highlight2Text = highlight2Text;
    this.highlight3Text = highlight3Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashForceAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashForceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout params. It is added to parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash_force_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashForceAppBinding bind(@NonNull View rootView) {
    // Sixteen lookups run in field order. For example, if only tv_force_title is missing, fifteen
    // succeed first and then the break reports tv_force_title.
    int id;
    missingId: {
      id = R.id.button_update_now;
      AppCompatButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      id = R.id.iv_force_highlight_1;
      AppCompatImageView highlight1Image = ViewBindings.findChildViewById(rootView, id);
      if (highlight1Image == null) {
        break missingId;
      }

      id = R.id.iv_force_highlight_2;
      AppCompatImageView highlight2Image = ViewBindings.findChildViewById(rootView, id);
      if (highlight2Image == null) {
        break missingId;
      }

      id = R.id.iv_force_highlight_3;
      AppCompatImageView highlight3Image = ViewBindings.findChildViewById(rootView, id);
      if (highlight3Image == null) {
        break missingId;
      }

      id = R.id.iv_force_logo_evveria;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.layout_highlights;
      ConstraintLayout highlightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightsLayout == null) {
        break missingId;
      }

      // The target type is View, so any view with this id is accepted without a narrower type
      // check.
      id = R.id.line_center_loco;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.line_root_left;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.line_root_right;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.line_title;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Searches only under rootView, so the root view itself cannot match even if it carries this
      // id.
      id = R.id.root;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_force_highlight_1;
      AppCompatTextView highlight1Text = ViewBindings.findChildViewById(rootView, id);
      if (highlight1Text == null) {
        break missingId;
      }

      id = R.id.tv_force_highlight_2;
      AppCompatTextView highlight2Text = ViewBindings.findChildViewById(rootView, id);
      if (highlight2Text == null) {
        break missingId;
      }

      id = R.id.tv_force_highlight_3;
      AppCompatTextView highlight3Text = ViewBindings.findChildViewById(rootView, id);
      if (highlight3Text == null) {
        break missingId;
      }

      id = R.id.tv_force_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires a ConstraintLayout
      // root.
      return new SplashForceAppBinding((ConstraintLayout) rootView, updateNowButton,
          highlight1Image, highlight2Image, highlight3Image, logoImage, highlightsLayout,
          centerLine, leftGuideline, rightGuideline, titleGuideline, topGuideline, rootLayout,
          highlight1Text, highlight2Text, highlight3Text, titleText);
    }
    // The message names the one id whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
