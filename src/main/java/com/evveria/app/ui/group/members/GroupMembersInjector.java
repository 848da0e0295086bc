/*
 * Sets GroupMembersActivity's package-private presenter and view model factory; both methods must
 * run before that activity's onCreate, which uses both values.
 */
package com.evveria.app.ui.group.members;

import androidx.lifecycle.ViewModelProvider;

import app.group.members.GroupActions;

public final class GroupMembersInjector {
    public static void injectCoordinator(GroupMembersActivity inst, GroupActions presenter) {
        inst.presenter = presenter;
    }

    public static void injectViewModelFactory(GroupMembersActivity inst, ViewModelProvider.Factory viewModelFactory) {
        inst.viewModelFactory = viewModelFactory;
    }
}
