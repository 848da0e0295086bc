/*
 * Sets AddMembersActivity's package-private presenter and view model factory; both must be set
 * before its onCreate, which uses each of them.
 */
package com.evveria.app.ui.group.members.invite;

import androidx.lifecycle.ViewModelProvider;

import group.invite.GroupInviteNavigator;

public final class AddMembersInjector {
    public static void injectPresenter(AddMembersActivity inst, GroupInviteNavigator presenter) {
        inst.presenter = presenter;
    }

    public static void injectViewModelFactory(AddMembersActivity inst, ViewModelProvider.Factory viewModelFactory) {
        inst.viewModelFactory = viewModelFactory;
    }
}
