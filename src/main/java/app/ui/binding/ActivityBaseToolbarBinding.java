/*
 * Holds typed references to the child views of the activity_base_toolbar layout. The layout has a
 * CoordinatorLayout root. Callers either call inflate, which builds the layout and passes its root
 * to bind, or call bind directly with a root they already have. bind looks up four children. Two
 * of them are wrapped in nested bindings. If a child is absent, bind throws a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ActivityBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the app_bar_layout child; that child's own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final DefaultToolbarBinding appBarLayout;

  @NonNull
  public final DefaultContainerBinding frame;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final View viewShadowActionBar;

  private ActivityBaseToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DefaultToolbarBinding appBarLayout, @NonNull DefaultContainerBinding frame,
      @NonNull AppCompatImageView imageBackground, @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frame = frame;
    this.imageBackground = imageBackground;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is still passed so that its layout params apply, and
    // the inflater returns the new root rather than the parent. That returned root is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_base_toolbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseToolbarBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_appBarLayout = DefaultToolbarBinding.bind(appBarLayout);

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      DefaultContainerBinding binding_frame = DefaultContainerBinding.bind(frame);

      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It runs only
      // after all four lookups have succeeded.
      return new ActivityBaseToolbarBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          binding_frame, imageBackground, viewShadowActionBar);
    }
    // Lookups run in the order above, so only the first missing id is reported. For example, with
    // app_bar_layout present but frame absent, id still holds R.id.frame, and the message ends in
    // id/frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
