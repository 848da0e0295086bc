package com.evveria.app.ui.group.add.join;

import joingroup.JoinGroupNavigator;

/**
 * Sets the package-private presenter field. Call this before onCreate, which uses it.
 */
public final class JoinGroupActivityBinder {

    public static void injectPresenter(JoinGroupActivity injectedObject, JoinGroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }
}
