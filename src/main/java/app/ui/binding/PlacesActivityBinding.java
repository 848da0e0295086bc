/*
 * Binds the places activity layout: a CoordinatorLayout root holding a toolbar frame, an image, a
 * RecyclerView and a shadow view. The toolbar frame is wrapped in a ToolbarFrameBinding, so
 * callers reach its contents through that nested binding. Both inflate overloads lead into bind,
 * which resolves the ids in order and stops with an exception naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class PlacesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarFrameBinding actionBarFrame;

  @NonNull
  public final AppCompatImageView imageGoogle;

  @NonNull
  public final RecyclerView recyclerPlaces;

  @NonNull
  public final View viewShadowActionBar;

  private PlacesActivityBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ToolbarFrameBinding actionBarFrame,
      @NonNull final AppCompatImageView imageGoogle,
      @NonNull final RecyclerView recyclerPlaces, @NonNull final View viewShadowActionBar) {
    this.rootView = rootView;
    this.actionBarFrame = actionBarFrame;
    this.imageGoogle = imageGoogle;
    this.recyclerPlaces = recyclerPlaces;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so bind always receives the
    // CoordinatorLayout root.
    final View root = inflater.inflate(R.layout.activity_places, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesActivityBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.action_bar_frame;
      // Looked up as a plain View because it becomes the root passed to ToolbarFrameBinding.bind.
      final View actionBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (actionBarFrame == null) {
        break missingId;
      }
      // The nested binding is built right away, before image_google and the later ids are checked.
      // Its bind therefore runs even when a later lookup then fails.
      final ToolbarFrameBinding binding_actionBarFrame = ToolbarFrameBinding.bind(actionBarFrame);

      id = R.id.image_google;
      final AppCompatImageView imageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogle == null) {
        break missingId;
      }

      id = R.id.recycler_places;
      final RecyclerView recyclerPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaces == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      // Typed as plain View, so any widget carrying this id is accepted.
      final View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout. A root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new PlacesActivityBinding((CoordinatorLayout) rootView, binding_actionBarFrame, imageGoogle, recyclerPlaces, viewShadowActionBar);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
