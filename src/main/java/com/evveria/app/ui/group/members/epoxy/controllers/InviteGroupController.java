/*
 * Builds an Epoxy list made of one invite-members model that shows a group's members, owner and
 * invitation code. updateGroup stores a new group and asks Epoxy for a rebuild. buildModels then
 * reconfigures and re-adds the same model instance, which must be assigned to
 * groupMembersEpoxyModel before the first build.
 */
package com.evveria.app.ui.group.members.epoxy.controllers;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.evveria.app.data.group.model.Group;

import java.util.ArrayList;

import app.ui.invitemembers.InviteGroupMembersEpoxyModel;
import app.ui.invitemembers.InviteGroupMembersListener;

public class InviteGroupController extends EpoxyController {

    private Context context;
    Group group;
    InviteGroupMembersEpoxyModel groupMembersEpoxyModel;

    InviteGroupMembersListener groupMembersListener;

    public InviteGroupController(Group group, Context context, InviteGroupMembersListener listener) {
        this.context = context;
        this.group = group;
        groupMembersListener = listener;
    }

    @Override
    protected void buildModels() {
        groupMembersEpoxyModel
                .setContext(context)
                .setListener(groupMembersListener);

        // With no group, only the member list is reset, to an empty list.
        if (group != null) {
            groupMembersEpoxyModel
                    .setMembers(group.getMembers())
                    .setOwner(group.getOwner())
                    .setCode(group.getInvitation_code());
        } else {
            groupMembersEpoxyModel.setMembers(new ArrayList<>());
        }

        groupMembersEpoxyModel.addTo(this);

    }

    /**
     * A new context is used only from the next build onward.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void updateGroup(Group group) {
        this.group = group;
        requestModelBuild();
    }
}
