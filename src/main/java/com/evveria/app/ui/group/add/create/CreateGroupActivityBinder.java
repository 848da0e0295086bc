/*
 * Assigns the navigator that CreateGroupActivity uses in onCreate; it has to run before that
 * method.
 */
package com.evveria.app.ui.group.add.create;

import app.group2.GroupNavigator;

public final class CreateGroupActivityBinder {

    public static void injectPresenter(CreateGroupActivity injectedObject, GroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }

}
