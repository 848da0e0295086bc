/*
 * Binds the crop-document screen: a RelativeLayout root with a toolbar, a source frame, a source
 * image view, a PolygonView and three image buttons for clearing and rotating. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the seven children by id
 * in a fixed order and keeps them in public final fields. The first child that cannot be found
 * stops the lookups, and bind throws a NullPointerException naming that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import com.muehlemann.evveria.app.R;
import com.scanlibrary.PolygonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton clearFrameButton;

  @NonNull
  public final AppCompatImageButton rotateLeftButton;

  @NonNull
  public final AppCompatImageButton rotateRightButton;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final ImageView sourceImageView;

  @NonNull
  public final Toolbar toolbar;

  private CropDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton clearFrameButton,
      @NonNull AppCompatImageButton rotateLeftButton,
      @NonNull AppCompatImageButton rotateRightButton, @NonNull PolygonView polygonView,
      @NonNull FrameLayout sourceFrame, @NonNull ImageView sourceImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearFrameButton = clearFrameButton;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.polygonView = polygonView;
    this.sourceFrame = sourceFrame;
    this.sourceImageView = sourceImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to below. With attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_crop_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropDocumentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported when it is missing.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor and
    // falls through to the throw, with id still set to the view that was missing. Lookups run in
    // the order written, so if button_clear_frame and later views are all absent, only
    // button_clear_frame is reported.
    missingId: {
      id = R.id.button_clear_frame;
      // The result type is inferred from the assignment. A view found under this id but of another
      // class therefore fails with ClassCastException rather than returning null.
      AppCompatImageButton clearFrameButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFrameButton == null) {
        break missingId;
      }

      id = R.id.button_rotate_left;
      AppCompatImageButton rotateLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftButton == null) {
        break missingId;
      }

      id = R.id.button_rotate_right;
      AppCompatImageButton rotateRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateRightButton == null) {
        break missingId;
      }

      id = R.id.polygonView;
      // PolygonView comes from com.scanlibrary; the view under polygonView in the layout must be
      // that class or a subclass for this cast to pass.
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.sourceFrame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = R.id.sourceImageView;
      ImageView sourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_scanning;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CropDocumentBinding((RelativeLayout) rootView, clearFrameButton, rotateLeftButton,
          rotateRightButton, polygonView, sourceFrame, sourceImageView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
