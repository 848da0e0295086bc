/*
 * Builds or wraps the fragment_edit_user tree, whose root is a NestedScrollView, and collects
 * eight child views into final fields. These cover the avatar image with its edit button and
 * container, and the first and last name fields with their surrounding TextInputLayouts and name
 * row. inflate always ends in bind, and bind either returns a fully populated binding or throws.
 * No field is ever left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class FragmentEditUserBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. Because bind casts its argument to NestedScrollView, the
   * root must be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnMemberAvatarEdit;

  @NonNull
  public final AppCompatEditText editMemberFirstName;

  @NonNull
  public final AppCompatEditText editMemberLastName;

  @NonNull
  public final AppCompatImageView imageMemberAvatar;

  @NonNull
  public final TextInputLayout inputMemberFirstName;

  @NonNull
  public final TextInputLayout inputMemberLastName;

  @NonNull
  public final ConstraintLayout layoutMemberAvatar;

  @NonNull
  public final LinearLayout layoutName;

  private FragmentEditUserBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnMemberAvatarEdit,
      @NonNull AppCompatEditText editMemberFirstName, @NonNull AppCompatEditText editMemberLastName,
      @NonNull AppCompatImageView imageMemberAvatar, @NonNull TextInputLayout inputMemberFirstName,
      @NonNull TextInputLayout inputMemberLastName, @NonNull ConstraintLayout layoutMemberAvatar,
      @NonNull LinearLayout layoutName) {
    this.rootView = rootView;
    this.btnMemberAvatarEdit = btnMemberAvatarEdit;
    this.editMemberFirstName = editMemberFirstName;
    this.editMemberLastName = editMemberLastName;
    this.imageMemberAvatar = imageMemberAvatar;
    this.inputMemberFirstName = inputMemberFirstName;
    this.inputMemberLastName = inputMemberLastName;
    this.layoutMemberAvatar = layoutMemberAvatar;
    this.layoutName = layoutName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to generate LayoutParams from, so the root's own
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here even when a parent is given. Letting the inflater attach
    // would make it return the parent instead of the layout root, and that value is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. If image_member_avatar is missing, the first three
      // succeed, id is set to R.id.image_member_avatar, and the break skips the remaining four.
      // The exception then names that view and no other.
      id = R.id.btn_member_avatar_edit;
      AppCompatImageButton btnMemberAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberAvatarEdit == null) {
        break missingId;
      }

      // The edit field and its TextInputLayout are found separately, by their own ids. Both must
      // exist, even though one sits inside the other.
      id = R.id.edit_member_first_name;
      AppCompatEditText editMemberFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editMemberFirstName == null) {
        break missingId;
      }

      id = R.id.edit_member_last_name;
      AppCompatEditText editMemberLastName = ViewBindings.findChildViewById(rootView, id);
      if (editMemberLastName == null) {
        break missingId;
      }

      id = R.id.image_member_avatar;
      AppCompatImageView imageMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageMemberAvatar == null) {
        break missingId;
      }

      id = R.id.input_member_first_name;
      TextInputLayout inputMemberFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberFirstName == null) {
        break missingId;
      }

      id = R.id.input_member_last_name;
      TextInputLayout inputMemberLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberLastName == null) {
        break missingId;
      }

      id = R.id.layout_member_avatar;
      ConstraintLayout layoutMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberAvatar == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type is reported only when every child was found.
      return new FragmentEditUserBinding((NestedScrollView) rootView, btnMemberAvatarEdit,
          editMemberFirstName, editMemberLastName, imageMemberAvatar, inputMemberFirstName,
          inputMemberLastName, layoutMemberAvatar, layoutName);
    }
    // The break lands here holding the last id assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
