/*
 * Binds the fragment_create_member layout, whose root is a ScrollView, to twelve public child-view
 * fields. These include a custom AvatarView and three text fields. Each text field is held both as
 * its AppCompatEditText and as its enclosing TextInputLayout. inflate builds the layout and passes
 * the root to bind. bind checks each id in a fixed order. It returns a fully filled binding or
 * throws a NullPointerException naming the first id with no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class FragmentCreateMemberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnMemberAvatarEdit;

  @NonNull
  public final AppCompatTextView btnRemovePhone;

  @NonNull
  public final AppCompatEditText editMemberFirstName;

  @NonNull
  public final AppCompatEditText editMemberLastName;

  @NonNull
  public final AppCompatEditText editMemberPhone;

  /**
   * A custom view type; the lookup in bind casts to it, so the view under image_member_avatar must
   * be an AvatarView.
   */
  @NonNull
  public final AvatarView imageMemberAvatar;

  /**
   * Kept separately from editMemberFirstName; the two are distinct references, each found by its
   * own id.
   */
  @NonNull
  public final TextInputLayout inputMemberFirstName;

  @NonNull
  public final TextInputLayout inputMemberLastName;

  @NonNull
  public final TextInputLayout inputMemberPhone;

  @NonNull
  public final ConstraintLayout layoutMemberAvatar;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutPhone;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentCreateMemberBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnMemberAvatarEdit,
      @NonNull AppCompatTextView btnRemovePhone, @NonNull AppCompatEditText editMemberFirstName,
      @NonNull AppCompatEditText editMemberLastName, @NonNull AppCompatEditText editMemberPhone,
      @NonNull AvatarView imageMemberAvatar, @NonNull TextInputLayout inputMemberFirstName,
      @NonNull TextInputLayout inputMemberLastName, @NonNull TextInputLayout inputMemberPhone,
      @NonNull ConstraintLayout layoutMemberAvatar, @NonNull LinearLayout layoutName,
      @NonNull ConstraintLayout layoutPhone) {
    this.rootView = rootView;
    this.btnMemberAvatarEdit = btnMemberAvatarEdit;
    this.btnRemovePhone = btnRemovePhone;
    this.editMemberFirstName = editMemberFirstName;
    this.editMemberLastName = editMemberLastName;
    this.editMemberPhone = editMemberPhone;
    this.imageMemberAvatar = imageMemberAvatar;
    this.inputMemberFirstName = inputMemberFirstName;
    this.inputMemberLastName = inputMemberLastName;
    this.inputMemberPhone = inputMemberPhone;
    this.layoutMemberAvatar = layoutMemberAvatar;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the ScrollView root itself, which bind needs;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_create_member, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMemberBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message below.
    int id;
    missingId: {
      // Checks follow the order written. A null stops the block at once, so only the earliest
      // missing id is reported.
      id = R.id.btn_member_avatar_edit;
      AppCompatImageButton btnMemberAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberAvatarEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove_phone;
      AppCompatTextView btnRemovePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhone == null) {
        break missingId;
      }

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

      id = R.id.edit_member_phone;
      AppCompatEditText editMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (editMemberPhone == null) {
        break missingId;
      }

      id = R.id.image_member_avatar;
      // Through the generic lookup, this assignment casts to AvatarView. A view of another class
      // here throws ClassCastException instead of breaking out.
      AvatarView imageMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageMemberAvatar == null) {
        break missingId;
      }

      id = R.id.input_member_first_name;
      // The TextInputLayout is looked up by its own id after the three edit fields, not derived
      // from editMemberFirstName.
      TextInputLayout inputMemberFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberFirstName == null) {
        break missingId;
      }

      id = R.id.input_member_last_name;
      TextInputLayout inputMemberLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberLastName == null) {
        break missingId;
      }

      id = R.id.input_member_phone;
      TextInputLayout inputMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberPhone == null) {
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

      id = R.id.layout_phone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twelve lookups succeed.
      return new FragmentCreateMemberBinding((ScrollView) rootView, btnMemberAvatarEdit,
          btnRemovePhone, editMemberFirstName, editMemberLastName, editMemberPhone,
          imageMemberAvatar, inputMemberFirstName, inputMemberLastName, inputMemberPhone,
          layoutMemberAvatar, layoutName, layoutPhone);
    }
    // For example, with every earlier view present but layout_name absent, id holds
    // R.id.layout_name here, and the message ends in id/layout_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
