/*
 * Turns a list of Creator objects into one invite-member row each, tagging every row with the
 * stored owner and context. A null or empty list builds no rows.
 */
package com.evveria.app.ui.group.members.epoxy.controllers;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.evveria.app.data.base.Creator;

import java.util.List;

import app.ui.invitemembers.InviteMemberItemEpoxyModel;

public class InviteGroupMembersController extends TypedEpoxyController<List<Creator>> {

    private Context context;
    private String owner;

    @Override
    protected void buildModels(List<Creator> creators) {

        if (creators != null && creators.size() > 0) {
            for (int i = 0; i < creators.size(); i++) {
                InviteMemberItemEpoxyModel notificationModel_ = new InviteMemberItemEpoxyModel();

                notificationModel_
                        .idText(creators.get(i).getId())
                        .setCreator(creators.get(i))
                        .setOwner(owner)
                        .setContext(context)
                        .addTo(this);
            }
        }

    }

    /**
     * Context and owner are read only while models are built, so set them before passing data;
     * later changes take effect on the next build.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
