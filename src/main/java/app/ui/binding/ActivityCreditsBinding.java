/*
 * Wraps the credits screen's view tree so callers reach its children through typed fields instead
 * of repeated ID lookups. Either inflate overload builds the tree from the activity_credits layout
 * and hands it to bind. bind finds each required child and stops at the first absent one with a
 * NullPointerException that names it. Only when every child is found does it build the holder,
 * whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.muehlemann.evveria.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreditsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts the passed view to
   * CoordinatorLayout, so a root of another type ends in a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the included credits content, built by CreditsContentBinding.bind on the
   * child found under credits_content, so its own child checks run inside this bind.
   */
  @NonNull
  public final CreditsContentBinding creditsContent;

  @NonNull
  public final DefaultToolbarBinding defaultToolbar;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final View viewShadowActionBar;

  private ActivityCreditsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CreditsContentBinding creditsContent,
      @NonNull DefaultToolbarBinding defaultToolbar, @NonNull AppCompatImageView imageBackground,
      @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.creditsContent = creditsContent;
    this.defaultToolbar = defaultToolbar;
    this.imageBackground = imageBackground;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below, so
    // passing true for attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.credits_content;
      View creditsContent = ViewBindings.findChildViewById(rootView, id);
      if (creditsContent == null) {
        break missingId;
      }
      CreditsContentBinding binding_creditsContent = CreditsContentBinding.bind(creditsContent);

      id = R.id.default_toolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_defaultToolbar = DefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.image_background;
      AppCompatImageView imageBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      return new ActivityCreditsBinding((CoordinatorLayout) rootView, binding_creditsContent,
          binding_defaultToolbar, imageBackground, viewShadowActionBar);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing
    // image_background yields a message ending in id/image_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
