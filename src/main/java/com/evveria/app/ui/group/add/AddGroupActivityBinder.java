package com.evveria.app.ui.group.add;

import addgroup.AddGroupNavigator;

/**
 * Sets the package-private presenter field. Call this before onCreate, which uses it.
 */
public final class AddGroupActivityBinder {

    public static void injectPresenter(AddGroupActivity injectedObject, AddGroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }

}
