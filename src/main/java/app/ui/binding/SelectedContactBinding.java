/*
 * Binds the item_selected_contact row: a ConstraintLayout root with a button, an avatar frame, a
 * custom AvatarView and a name text. bind resolves four children by id and exposes the root
 * through both getRoot and contentLayout, so those two always refer to the same object. As in the
 * other bindings, inflate only creates the tree and bind does all the checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class SelectedContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton selectedContactButton;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Because bind assigns this from the root, changing its children or layout params changes the
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * avatarFrame comes before avatarView here, unlike the field order, so keep the argument order
   * in bind's final call in step with it.
   */
  private SelectedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton selectedContactButton, @NonNull FrameLayout avatarFrame,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.selectedContactButton = selectedContactButton;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.avatarFrame = avatarFrame;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContactBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the catch-all message after this block names the
    // first missing view. For example, if button_selected_contact is absent, frame_avatar is never
    // looked up.
    missingId: {
      id = R.id.button_selected_contact;
      AppCompatImageButton selectedContactButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedContactButton == null) {
        break missingId;
      }

      id = R.id.frame_avatar;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.image_selected_contact_avatar;
      // The view with this id must be an AvatarView, or the assignment throws ClassCastException.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // This lookup runs after the root has already been cast, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if text_selected_contact_name is also
      // missing.
      id = R.id.text_selected_contact_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SelectedContactBinding((ConstraintLayout) rootView, selectedContactButton,
          avatarFrame, avatarView, contentLayout, nameText);
    }
    // Reports the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
