/*
 * Holds typed references to the views of fragment_family_member under a ScrollView root: an
 * AvatarView and its enclosing layout, a member name, an associate section with hint and sent
 * texts, three buttons and a resend text view. The inflate overloads inflate the layout and
 * delegate to bind, which checks ten children one after another. A missing child stops bind at
 * that point with a NullPointerException naming its ID, so callers either get a binding whose
 * fields are all non-null or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class FragmentFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * findChildViewById is generic, so if the view with av_member_family is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarView avMemberFamily;

  /**
   * Bound from the ID btn_re_send_invitation although the field name and type are those of a text
   * view; renaming the ID or changing the widget must keep that pairing.
   */
  @NonNull
  public final AppCompatTextView tvReSendInvitation;

  @NonNull
  public final AppCompatButton buttonAssociate;

  @NonNull
  public final AppCompatButton buttonRemoveMember;

  @NonNull
  public final AppCompatButton buttonRevokeInvitation;

  @NonNull
  public final ConstraintLayout layoutAssociate;

  @NonNull
  public final ConstraintLayout layoutAvMemberFamily;

  @NonNull
  public final AppCompatTextView tvAssociateHint;

  @NonNull
  public final AppCompatTextView tvAssociateSent;

  @NonNull
  public final AppCompatTextView tvMemberName;

  private FragmentFamilyMemberBinding(@NonNull ScrollView rootView,
      @NonNull AvatarView avMemberFamily, @NonNull AppCompatTextView tvReSendInvitation,
      @NonNull AppCompatButton buttonAssociate, @NonNull AppCompatButton buttonRemoveMember,
      @NonNull AppCompatButton buttonRevokeInvitation, @NonNull ConstraintLayout layoutAssociate,
      @NonNull ConstraintLayout layoutAvMemberFamily, @NonNull AppCompatTextView tvAssociateHint,
      @NonNull AppCompatTextView tvAssociateSent, @NonNull AppCompatTextView tvMemberName) {
    this.rootView = rootView;
    this.avMemberFamily = avMemberFamily;
    this.tvReSendInvitation = tvReSendInvitation;
    this.buttonAssociate = buttonAssociate;
    this.buttonRemoveMember = buttonRemoveMember;
    this.buttonRevokeInvitation = buttonRevokeInvitation;
    this.layoutAssociate = layoutAssociate;
    this.layoutAvMemberFamily = layoutAvMemberFamily;
    this.tvAssociateHint = tvAssociateHint;
    this.tvAssociateSent = tvAssociateSent;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself; the addView below does, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMemberBinding bind(@NonNull View rootView) {
        // Before each lookup id is set to the ID being sought, so a break leaves it on the missing
        // one; with av_member_family found and btn_re_send_invitation absent, the message names
        // btn_re_send_invitation and the eight later IDs are not checked.
        int id;
        missingId: {
            id = R.id.av_member_family;
      AvatarView avMemberFamily = ViewBindings.findChildViewById(rootView, id);
      if (avMemberFamily == null) {
        break missingId;
      }

      id = R.id.btn_re_send_invitation;
      AppCompatTextView tvReSendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendInvitation == null) {
        break missingId;
      }

      id = R.id.button_associate;
      AppCompatButton buttonAssociate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssociate == null) {
        break missingId;
      }

      id = R.id.button_remove_member;
      AppCompatButton buttonRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveMember == null) {
        break missingId;
      }

      id = R.id.button_revoke_invitation;
      AppCompatButton buttonRevokeInvitation = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevokeInvitation == null) {
        break missingId;
      }

      id = R.id.layout_associate;
      ConstraintLayout layoutAssociate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssociate == null) {
        break missingId;
      }

      id = R.id.layout_av_member_family;
      ConstraintLayout layoutAvMemberFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvMemberFamily == null) {
        break missingId;
      }

      id = R.id.tv_associate_hint;
      AppCompatTextView tvAssociateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateHint == null) {
        break missingId;
      }

      id = R.id.tv_associate_sent;
      AppCompatTextView tvAssociateSent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateSent == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      AppCompatTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // The ScrollView cast happens only once all ten children exist, so a wrongly typed root is
      // reported as ClassCastException here, not by the missing-view branch.
      return new FragmentFamilyMemberBinding((ScrollView) rootView, avMemberFamily,
          tvReSendInvitation, buttonAssociate, buttonRemoveMember, buttonRevokeInvitation,
          layoutAssociate, layoutAvMemberFamily, tvAssociateHint, tvAssociateSent, tvMemberName);
        }
        // getResourceName turns the numeric ID into its full resource name so the exception
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
