/*
 * Renders the invite section of a group as one Epoxy model. On bind it builds a nested member list
 * through a new InviteGroupMembersController. It shows the header and list only when there are
 * members, and fills in the invite code text. Clicks and long clicks on the invite, code, share
 * and send views go to one InviteGroupMembersListener, and each handler skips the call when no
 * listener is set. The fields are package-private; the subclass InviteGroupMembersEpoxyModel sets
 * them through its chainable setters before the model is added and bound.
 */
package app.ui.invitemembers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;
import com.evveria.app.ui.group.members.epoxy.controllers.InviteGroupMembersController;

import java.util.List;

import app.util.AppPreferences;

import app.ui.binding.InviteGroupMembersBinding2;

public abstract class InviteGroupMembersBaseModel extends EpoxyModelWithHolder<InviteGroupMembersBaseModel.InviteGroupMembersHolder> {

    Context context;
    List<Creator> members;
    String owner;
    String code;
    InviteGroupMembersListener listener;
    AppPreferences preferenceHelper;

    InviteGroupMembersController controller;
    /**
     * Set to the holder passed to the most recent bind call.
     */
    InviteGroupMembersHolder holder;


    public static class InviteGroupMembersHolder extends EpoxyHolder {
        InviteGroupMembersBinding2 binding;

        @Override
        protected void bindView(View itemView) {
            binding = InviteGroupMembersBinding2.bind(itemView);
        }
    }

    @Override
    public void bind(InviteGroupMembersHolder holder) {
        super.bind(holder);
        this.holder = holder;
        // A fresh controller is made on every bind, so the nested list is always rebuilt from the
        // current members, owner and context.
        holder.binding.inviteGroupMembers.setLayoutManager(new LinearLayoutManager(context));
        controller = new InviteGroupMembersController();
        controller.setContext(context);
        controller.setOwner(owner);
        controller.setData(members);
        holder.binding.inviteGroupMembers.setController(controller);

        // A null list and an empty list are treated alike, hiding both header and list; the count
        // text is only written in the non-empty branch and its visibility is not changed here.
        if (members != null && members.size() > 0) {
            holder.binding.textInviteGroupMembersHeader.setVisibility(View.VISIBLE);
            holder.binding.textInviteGroupMembersCount.setText(context.getResources().getString(R.string.add_participants));
            holder.binding.inviteGroupMembers.setVisibility(View.VISIBLE);
        } else {
            holder.binding.inviteGroupMembers.setVisibility(View.GONE);
            holder.binding.textInviteGroupMembersHeader.setVisibility(View.GONE);
        }

        // The code is a format argument of copy_group_code; a null code is formatted by
        // String.format as the text "null".
        holder.binding.textInviteCodeValue.setText(context.getString(R.string.copy_group_code, code));

        holder.binding.textInviteMemberName.setOnClickListener(this::onInviteClick);
        holder.binding.layoutInviteCode.setOnLongClickListener(this::onCopyCodeLongClick);
        holder.binding.textInviteCodeAction.setOnLongClickListener(this::onCodeLabelLongClick);
        holder.binding.textInviteLinkName.setOnClickListener(this::onShareClick);
        holder.binding.textInviteSendPdf.setOnClickListener(this::onManageClick);
    }

    private void onInviteClick(View view) {
        if (listener != null) {
            listener.onInviteClicked();
        }
    }

    /**
     * Returning false reports the long click as not consumed.
     */
    private boolean onCopyCodeLongClick(View view) {
        if (listener != null) {
            listener.onCodeLongClicked(code);
        }
        return false;
    }

    /**
     * Gives the same callback and code as the whole code layout, so a long press on either view
     * behaves the same.
     */
    private boolean onCodeLabelLongClick(View view) {
        if (listener != null) {
            listener.onCodeLongClicked(code);
        }
        return false;
    }

    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShareClicked();
        }
    }

    private void onManageClick(View view) {
        if (listener != null) {
            listener.onManageClicked();
        }
    }
}
