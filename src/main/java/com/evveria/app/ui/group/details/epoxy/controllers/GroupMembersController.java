/*
 * Turns a list of Creator items into one member row each, keyed by the creator's id, with the
 * context and listener supplied through setters. update rebuilds from the current data by passing
 * it back to setData.
 */
package com.evveria.app.ui.group.details.epoxy.controllers;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.evveria.app.data.base.Creator;

import java.util.List;

import app.group.members2.GroupMembersListener;
import app.group.members2.MemberItemEpoxyModel;

public class GroupMembersController  extends TypedEpoxyController<List<Creator>>  {
    private boolean isHasAdminRule;
    private Context context;
    private GroupMembersListener groupMembersListener;

    @Override
    protected void buildModels(List<Creator> data) {
        // Null or empty data adds no models, so the list shows nothing.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                new MemberItemEpoxyModel()
                        .setKey(data.get(i).getId())
                        .setCreator(data.get(i))
                        .setContext(context)
                        .setListener(groupMembersListener)
                        .addTo(this);
            }
        }
    }


    public void setContext(Context context) {
        this.context = context;
    }




    public void setGroupMembersListener(GroupMembersListener groupMembersListener) {
        this.groupMembersListener = groupMembersListener;
    }


    public void setHasAdminRule(boolean hasAdminRule) {
        isHasAdminRule = hasAdminRule;
    }

    /**
     * Sending the same list again rebuilds the rows, which picks up a changed context or listener.
     */
    public void update() {
        setData(getCurrentData());
    }

}
