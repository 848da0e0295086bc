/*
 * Assigns the navigator that ChooseGroupActivity uses in onCreate to show the group list.
 */
package com.evveria.app.ui.group.choosegroup;

import group2.GroupNavigator;

public final class ChooseGroupActivityBinder {

    public static void injectPresenter(ChooseGroupActivity injectedObject, GroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }
}
