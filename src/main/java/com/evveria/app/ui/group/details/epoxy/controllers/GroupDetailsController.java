/*
 * Builds the group-details list from three Epoxy models held in fields: a group-info row, a
 * tagged-member row and a members row, added in that order on every build.
 * GroupDetailsController_EpoxyHelper puts fresh instances into these fields before each build, so
 * buildModels only configures them. The setters for targets, sync state and group store the value
 * and call requestModelBuild. A null group still yields all three rows, with the member rows given
 * empty lists.
 */
package com.evveria.app.ui.group.details.epoxy.controllers;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppPreferences;

import app.group.info.GroupInfoEpoxyListener;
import app.group.info.GroupInfoEpoxyModel;

import app.group.members2.GroupMembersEpoxyModel;
import app.group.members2.GroupMembersListener;

import app.family4.FamilyMemberEpoxyModel;
import app.family4.LanvoRaListener;

public class GroupDetailsController extends EpoxyController {
    /**
     * Target map passed to the tagged-member row; it stays null until setTargets is called.
     */
    private HashMap<String, String> targets;
    private Context context;
    AppPreferences preferenceHelper;
    GroupMembersListener groupMembersListener;
    /**
     * This field and the other two model fields are set by GroupDetailsController_EpoxyHelper with
     * fixed ids. Assigning them elsewhere makes its next check throw IllegalStateException.
     */
    GroupMembersEpoxyModel groupMembersEpoxyModel;
    LanvoRaListener lanvoRaListener;
    FamilyMemberEpoxyModel lanvoRaEpoxyModel;
    GroupInfoEpoxyListener groupInfoEpoxyListener;
    GroupInfoEpoxyModel groupInfoEpoxyModel;
    private boolean isSyncActive;
    Group group;

    public GroupDetailsController(Group group, Context context, AppPreferences preferenceHelper, boolean isSyncActive, GroupMembersListener groupMembersListener, GroupInfoEpoxyListener groupInfoEpoxyListener, LanvoRaListener lanvoRaListener) {
        this.context = context;
        this.group = group;
        this.groupMembersListener = groupMembersListener;
        this.groupInfoEpoxyListener = groupInfoEpoxyListener;
        this.lanvoRaListener = lanvoRaListener;
        this.isSyncActive = isSyncActive;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    protected void buildModels() {

        groupInfoEpoxyModel
                .setContext(context)
                .setListener(groupInfoEpoxyListener);
        // Group and sync state are set only when a group exists; without one the info row gets
        // only its context and listener.
        if (group != null) {
            groupInfoEpoxyModel
                    .setGroup(group)
                    .setSyncActive(isSyncActive);
        }
        groupInfoEpoxyModel
                .addTo(this);

        lanvoRaEpoxyModel
                .setContext(context)
                .setTargets(targets)
                .setLanvoRaListener(lanvoRaListener);
        // A null group gives the tagged-member row an empty list rather than null.
        if (group != null) {
            lanvoRaEpoxyModel
                    .setFamily(group.getTaggedMembers());
        } else {
            lanvoRaEpoxyModel
                    .setFamily(new ArrayList<>());
        }
        lanvoRaEpoxyModel
                .addTo(this);

        groupMembersEpoxyModel
                .setContext(context)
                .setPreferenceHelper(preferenceHelper)
                .setListener(groupMembersListener);

        // With a group, the admin flag is true only when its role is RoleMember.ADMIN; without
        // one, only an empty member list is set.
        if (group != null) {
            groupMembersEpoxyModel
                    .setRoleMember(group.getRoleType());
            groupMembersEpoxyModel
                    .setMembers(group.getMembers())
                    .setHasAdminRule(group.getRoleType() == RoleMember.ADMIN)
                    .setCode(group.getInvitation_code());
            groupMembersEpoxyModel
                    .setMembersCount(group.getMembersСount());
        } else {
            groupMembersEpoxyModel
                    .setMembers(new ArrayList<>());
        }
        groupMembersEpoxyModel
                .addTo(this);

    }

    /**
     * Unlike the other setters, this one does not request a build, so the new context takes effect
     * at the next build.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setTargets(HashMap<String, String> targets) {
        this.targets = targets;
        requestModelBuild();
    }

    public void uodateSyncFeature(boolean isSyncActive) {
        this.isSyncActive = isSyncActive;
        requestModelBuild();
    }

    public void updateGroup(Group group) {
        this.group = group;
        requestModelBuild();
    }
}
