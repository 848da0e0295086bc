/*
 * Binds the fragment_invite_user_to_family layout, rooted in a ScrollView, to its seven required
 * child views. inflate builds the tree and delegates to bind. bind searches the tree for each id
 * in turn: the avatar view, its container, the name row, the two edit texts and the two
 * TextInputLayouts. If an id is absent, binding stops with a NullPointerException naming it.
 * Otherwise, the constructor stores the root and children in final fields that callers read
 * directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class InviteUserToFamilyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * An AvatarView from the app's own ui.custom package. The assignment in bind throws
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final AvatarView avUserInviteToFamily;

  /**
   * The last-name field uses an edit_ id and the first-name field an et_ id. Both are looked up
   * independently and are equally required.
   */
  @NonNull
  public final AppCompatEditText editUserLastNameInviteToFamily;

  @NonNull
  public final AppCompatEditText etUserFirstNameInviteToFamily;

  @NonNull
  public final ConstraintLayout layoutAvInviteToFamily;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * The TextInputLayouts are bound separately from the edit texts, and bind does not check that
   * each edit text sits inside its matching layout.
   */
  @NonNull
  public final TextInputLayout tilUserFirstNameInviteToFamily;

  @NonNull
  public final TextInputLayout tilUserLastNameInviteToFamily;

  /**
   * Reached only from bind once every lookup has succeeded, so none of the stored references is
   * null.
   */
  private InviteUserToFamilyBinding(@NonNull ScrollView rootView,
      @NonNull AvatarView avUserInviteToFamily, @NonNull AppCompatEditText editUserLastNameInviteToFamily,
      @NonNull AppCompatEditText etUserFirstNameInviteToFamily,
      @NonNull ConstraintLayout layoutAvInviteToFamily, @NonNull LinearLayout layoutName,
      @NonNull TextInputLayout tilUserFirstNameInviteToFamily,
      @NonNull TextInputLayout tilUserLastNameInviteToFamily) {
    this.rootView = rootView;
    this.avUserInviteToFamily = avUserInviteToFamily;
    this.editUserLastNameInviteToFamily = editUserLastNameInviteToFamily;
    this.etUserFirstNameInviteToFamily = etUserFirstNameInviteToFamily;
    this.layoutAvInviteToFamily = layoutAvInviteToFamily;
    this.layoutName = layoutName;
    this.tilUserFirstNameInviteToFamily = tilUserFirstNameInviteToFamily;
    this.tilUserLastNameInviteToFamily = tilUserLastNameInviteToFamily;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteUserToFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the ScrollView root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteUserToFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the root handed to bind is always the layout's
    // ScrollView, not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_user_to_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteUserToFamilyBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control leaves the block with id still set to that lookup's
    // resource id, which the code after the block turns into the message.
    missingId: {
      id = R.id.av_user_invite_to_family;
      AvatarView avUserInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (avUserInviteToFamily == null) {
        break missingId;
      }

      id = R.id.edit_user_last_name_invite_to_family;
      AppCompatEditText editUserLastNameInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (editUserLastNameInviteToFamily == null) {
        break missingId;
      }

      id = R.id.et_user_first_name_invite_to_family;
      AppCompatEditText etUserFirstNameInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (etUserFirstNameInviteToFamily == null) {
        break missingId;
      }

      id = R.id.layout_av_invite_to_family;
      ConstraintLayout layoutAvInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvInviteToFamily == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.til_user_first_name_invite_to_family;
      TextInputLayout tilUserFirstNameInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (tilUserFirstNameInviteToFamily == null) {
        break missingId;
      }

      id = R.id.til_user_last_name_invite_to_family;
      TextInputLayout tilUserLastNameInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (tilUserLastNameInviteToFamily == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException after all seven
      // lookups have passed.
      return new InviteUserToFamilyBinding((ScrollView) rootView, avUserInviteToFamily,
          editUserLastNameInviteToFamily, etUserFirstNameInviteToFamily, layoutAvInviteToFamily,
          layoutName, tilUserFirstNameInviteToFamily, tilUserLastNameInviteToFamily);
    }
    // For a missing layout_name, getResourceName yields "<package>:id/layout_name", which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
