/*
 * Builds the activity_premium view tree, or takes an already built one, and exposes its parts as
 * typed fields. inflate creates the tree and hands its root to bind. bind finds the toolbar,
 * premium and shadow views beneath that root and constructs the binding. The toolbar and premium
 * views are not stored as plain views: each becomes the root of its own binding object, so their
 * children are reached through defaultToolbar and fragmentPremium. The first required view that is
 * missing stops bind with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * This is the same object bind received, held under its layout root type and returned by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DefaultToolbarBinding defaultToolbar;

  @NonNull
  public final PremiumBinding fragmentPremium;

  @NonNull
  public final View viewShadowActionBar;

  private ActivityPremiumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DefaultToolbarBinding defaultToolbar, @NonNull PremiumBinding fragmentPremium,
      @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.fragmentPremium = fragmentPremium;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false for attaching, so a parent only supplies layout parameters.
   * The root is added by hand afterwards, and only when attachToParent is true; that case needs a
   * non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = R.id.default_toolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // The found toolbar view becomes the root handed to the toolbar's own binding.
      DefaultToolbarBinding binding_defaultToolbar = DefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.fragment_premium;
      View fragmentPremium = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPremium == null) {
        break missingId;
      }
      PremiumBinding binding_fragmentPremium = PremiumBinding.bind(fragmentPremium);

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException, and only
      // after all three lookups have succeeded.
      return new ActivityPremiumBinding((CoordinatorLayout) rootView, binding_defaultToolbar,
          binding_fragmentPremium, viewShadowActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
