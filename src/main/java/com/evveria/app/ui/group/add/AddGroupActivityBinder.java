/*
 * Assigns the navigator that AddGroupActivity reads in onCreate; it has to run before that method.
 */
package com.evveria.app.ui.group.add;

import app.group.options.GroupNavigator;

public final class AddGroupActivityBinder {

    public static void injectPresenter(AddGroupActivity injectedObject, GroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }

}
