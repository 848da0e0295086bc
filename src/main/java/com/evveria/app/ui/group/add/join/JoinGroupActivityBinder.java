/*
 * Assigns the navigator that JoinGroupActivity uses in onCreate; it must run before that method.
 */
package com.evveria.app.ui.group.add.join;

import app.joingroup.GroupNavigator;

public final class JoinGroupActivityBinder {

    public static void injectPresenter(JoinGroupActivity injectedObject, GroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }
}
