/*
 * Binds the activity_frame_toolbar layout, a CoordinatorLayout holding two included layouts, a
 * background image and a shadow view. For each include, bind finds the included root by id and
 * passes it to ToolbarFrameBinding.bind or DefaultContainerBinding.bind. It then stores those
 * nested bindings instead of raw views. inflate inflates without attaching and delegates to bind,
 * which throws naming the first id it cannot find.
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

public final class FrameToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarFrameBinding appBarLayout;

  @NonNull
  public final DefaultContainerBinding defaultContainer;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final View shadowActionBar;

  private FrameToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarFrameBinding appBarLayout, @NonNull DefaultContainerBinding defaultContainer,
      @NonNull AppCompatImageView imageBackground, @NonNull View shadowActionBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.defaultContainer = defaultContainer;
    this.imageBackground = imageBackground;
    this.shadowActionBar = shadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frame_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameToolbarBinding bind(@NonNull View rootView) {
    // Every child view is required; included layouts are bound through their own bindings.
    int id;
    missingId: {
      // Steps run in order: app_bar_layout, its nested bind, then default_container,
      // image_background and view_shadow_action_bar.
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method. It is not
      // turned into the missing-id error below, so its message comes from the nested binding.
      ToolbarFrameBinding binding_appBarLayout = ToolbarFrameBinding.bind(appBarLayout);

      id = R.id.default_container;
      View defaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }
      DefaultContainerBinding binding_defaultContainer = DefaultContainerBinding.bind(defaultContainer);

      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View shadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (shadowActionBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise it throws
      // ClassCastException.
      return new FrameToolbarBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          binding_defaultContainer, imageBackground, shadowActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
