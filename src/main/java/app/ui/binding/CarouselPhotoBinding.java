/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required image view.
 * Both inflate overloads build the tree from the layout resource and hand its root to bind, which
 * resolves the image child once by id and either returns the binding or throws with the missing
 * id's resource name. bind can also be called directly on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarouselPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCarousel;

  @NonNull
  public final ConstraintLayout layout;

  private CarouselPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCarousel, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.imageCarousel = imageCarousel;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, because inflating with attach set would return the parent instead of
    // the new root.
    View root = inflater.inflate(R.layout.layout_caroulsel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselPhotoBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_carousel;
      AppCompatImageView imageCarousel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      // The root itself doubles as the layout field, so layout and getRoot() return the same
      // object; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new CarouselPhotoBinding((ConstraintLayout) rootView, imageCarousel, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
