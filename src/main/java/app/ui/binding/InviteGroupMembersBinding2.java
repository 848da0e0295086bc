/*
 * Gives typed access to the views of the invite_group_members_epoxy layout, rooted at a
 * LinearLayout: an EpoxyRecyclerView list, an invite-code section and several text views. Either
 * inflate overload builds the tree and hands it to bind, which resolves nine children in a fixed
 * order. The first id with no matching child stops the lookups and leads to a NullPointerException
 * naming it. Otherwise the private constructor stores all nine plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

/**
 * Instances exist only through bind, so every public field is non-null on any instance.
 */
public final class InviteGroupMembersBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Must be an EpoxyRecyclerView under invite_group_members, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView inviteGroupMembers;

  /**
   * The invite-code section found by id; it is a child of the root, not the root.
   */
  @NonNull
  public final ConstraintLayout layoutInviteCode;

  /**
   * Typed as plain View despite its name, so any view class under text_invite_code_action is
   * accepted; callers needing text methods must cast it themselves.
   */
  @NonNull
  public final View textInviteCodeAction;

  @NonNull
  public final AppCompatTextView textInviteCodeValue;

  @NonNull
  public final AppCompatTextView textInviteGroupMembersCount;

  @NonNull
  public final AppCompatTextView textInviteGroupMembersHeader;

  @NonNull
  public final AppCompatTextView textInviteLinkName;

  @NonNull
  public final AppCompatTextView textInviteMemberName;

  @NonNull
  public final AppCompatTextView textInviteSendPdf;

  private InviteGroupMembersBinding2(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView inviteGroupMembers,
      @NonNull ConstraintLayout layoutInviteCode, @NonNull View textInviteCodeAction,
      @NonNull AppCompatTextView textInviteCodeValue,
      @NonNull AppCompatTextView textInviteGroupMembersCount,
      @NonNull AppCompatTextView textInviteGroupMembersHeader,
      @NonNull AppCompatTextView textInviteLinkName,
      @NonNull AppCompatTextView textInviteMemberName,
      @NonNull AppCompatTextView textInviteSendPdf) {
    this.root = rootView;
    this.inviteGroupMembers = inviteGroupMembers;
    this.layoutInviteCode = layoutInviteCode;
    this.textInviteCodeAction = textInviteCodeAction;
    this.textInviteCodeValue = textInviteCodeValue;
    this.textInviteGroupMembersCount = textInviteGroupMembersCount;
    this.textInviteGroupMembersHeader = textInviteGroupMembersHeader;
    this.textInviteLinkName = textInviteLinkName;
    this.textInviteMemberName = textInviteMemberName;
    this.textInviteSendPdf = textInviteSendPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static InviteGroupMembersBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with a non-null parent used only for LayoutParams, and then
   * added manually when attachToParent is true. Passing true with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static InviteGroupMembersBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_group_members_epoxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With nine lookups in order, a layout lacking both text_invite_code_value and
   * text_invite_send_pdf reports only text_invite_code_value, the fourth lookup; the fifth through
   * ninth never run.
   */
  @NonNull
  public static InviteGroupMembersBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.invite_group_members;
      EpoxyRecyclerView inviteGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroupMembers == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      ConstraintLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.text_invite_code_action;
      View textInviteCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (textInviteCodeAction == null) {
        break missingId;
      }

      id = R.id.text_invite_code_value;
      AppCompatTextView textInviteCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (textInviteCodeValue == null) {
        break missingId;
      }

      id = R.id.text_invite_group_members_count;
      AppCompatTextView textInviteGroupMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (textInviteGroupMembersCount == null) {
        break missingId;
      }

      id = R.id.text_invite_group_members_header;
      AppCompatTextView textInviteGroupMembersHeader = ViewBindings.findChildViewById(rootView, id);
      if (textInviteGroupMembersHeader == null) {
        break missingId;
      }

      id = R.id.text_invite_link_name;
      AppCompatTextView textInviteLinkName = ViewBindings.findChildViewById(rootView, id);
      if (textInviteLinkName == null) {
        break missingId;
      }

      id = R.id.text_invite_member_name;
      AppCompatTextView textInviteMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textInviteMemberName == null) {
        break missingId;
      }

      id = R.id.text_invite_send_pdf;
      AppCompatTextView textInviteSendPdf = ViewBindings.findChildViewById(rootView, id);
      if (textInviteSendPdf == null) {
        break missingId;
      }

      // Reaching this return means all nine children were found; the root must still be a
      // LinearLayout or the cast throws ClassCastException.
      return new InviteGroupMembersBinding2((LinearLayout) rootView, inviteGroupMembers,
          layoutInviteCode, textInviteCodeAction, textInviteCodeValue, textInviteGroupMembersCount,
          textInviteGroupMembersHeader, textInviteLinkName, textInviteMemberName,
          textInviteSendPdf);
    }
    // id holds whatever was assigned just before the failed check. getResourceName turns it into
    // the full package:id/name string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
