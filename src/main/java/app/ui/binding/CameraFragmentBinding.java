/*
 * Holds typed references to the views of the camera screen layout, so callers can reach them
 * without repeated lookups. An instance is only made through bind, either directly on an existing
 * view tree or through an inflate overload that inflates the layout and then calls bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent.
 * Once built, every field is final and points at a view inside the tree returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class CameraFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnFlash;

  @NonNull
  public final AppCompatImageView btnPhotoLibrary;

  @NonNull
  public final ConstraintLayout control;

  @NonNull
  public final ConstraintLayout frameNoPermissions;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final AppCompatButton picture;

  @NonNull
  public final FrameLayout pictureFrame;

  @NonNull
  public final AppCompatTextView textGoToSetting;

  @NonNull
  public final AppCompatTextView textNoPermissions;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private CameraFragmentBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView btnFlash,
      @NonNull AppCompatImageView btnPhotoLibrary, @NonNull ConstraintLayout control,
      @NonNull ConstraintLayout frameNoPermissions, @NonNull Guideline lineCenter,
      @NonNull AppCompatButton picture, @NonNull FrameLayout pictureFrame,
      @NonNull AppCompatTextView textGoToSetting, @NonNull AppCompatTextView textNoPermissions,
      @NonNull PreviewView viewFinder) {
    this.root = root;
    this.btnFlash = btnFlash;
    this.btnPhotoLibrary = btnPhotoLibrary;
    this.control = control;
    this.frameNoPermissions = frameNoPermissions;
    this.lineCenter = lineCenter;
    this.picture = picture;
    this.pictureFrame = pictureFrame;
    this.textGoToSetting = textGoToSetting;
    this.textNoPermissions = textNoPermissions;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and gets no parent
    // layout params; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the view is added
    // afterwards, and parent must then be non-null or addView fails. Passing parent still lets the
    // inflater size the root with the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break. For
    // example, if btn_flash and btn_photo_library are found but control is not, id equals
    // R.id.control and the message names that resource.
    int id;
    missingId: {
      id = R.id.btn_flash;
      AppCompatImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_photo_library;
      AppCompatImageView btnPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.control;
      ConstraintLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.frame_no_permissions;
      ConstraintLayout frameNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (frameNoPermissions == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.picture;
      AppCompatButton picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_frame;
      FrameLayout pictureFrame = ViewBindings.findChildViewById(rootView, id);
      if (pictureFrame == null) {
        break missingId;
      }

      id = R.id.text_go_to_setting;
      AppCompatTextView textGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (textGoToSetting == null) {
        break missingId;
      }

      id = R.id.text_no_permissions;
      AppCompatTextView textNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textNoPermissions == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new CameraFragmentBinding((ConstraintLayout) rootView, btnFlash, btnPhotoLibrary,
          control, frameNoPermissions, lineCenter, picture, pictureFrame, textGoToSetting,
          textNoPermissions, viewFinder);
    }
    // Reached only by a break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
