/*
 * Gives typed access to the views of the activity_scanning layout, rooted at a CoordinatorLayout:
 * an AppBarLayout with toolbar, a credits card with its text, a background image and a shadow
 * view. inflate builds the tree and hands it to bind. bind checks six ids in order, throws a
 * NullPointerException naming the first missing one, and otherwise constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.muehlemann.evveria.app.R;

public final class ScanningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardCredits;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatTextView textCredits;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain View type, so any class under view_shadow_action_bar is accepted.
   */
  @NonNull
  public final View viewShadowActionBar;

  private ScanningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardCredits,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatTextView textCredits,
      @NonNull Toolbar toolbar, @NonNull View viewShadowActionBar) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.cardCredits = cardCredits;
    this.imageBackground = imageBackground;
    this.textCredits = textCredits;
    this.toolbar = toolbar;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * No parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static ScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies LayoutParams while inflating. The root is attached only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If card_credits is missing, the first lookup succeeds and the second breaks. The message then
   * names card_credits even when later ids such as toolbar are also absent. A found view of the
   * wrong class, for example an android.widget.Toolbar under toolbar, fails with
   * ClassCastException at assignment.
   */
  @NonNull
  public static ScanningBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.card_credits;
      CardView cardCredits = ViewBindings.findChildViewById(rootView, id);
      if (cardCredits == null) {
        break missingId;
      }

      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.text_credits;
      AppCompatTextView textCredits = ViewBindings.findChildViewById(rootView, id);
      if (textCredits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; otherwise it throws ClassCastException after
      // all six lookups succeeded.
      return new ScanningBinding((CoordinatorLayout) rootView, appBarLayout, cardCredits,
          imageBackground, textCredits, toolbar, viewShadowActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
