package com.evveria.app.ui.group.choosegroup;

import choosegroup.ChooseGroupNavigator;

/**
 * Sets the package-private presenter field. Call this before onCreate, which uses it.
 */
public final class ChooseGroupActivityBinder {

    public static void injectPresenter(ChooseGroupActivity injectedObject, ChooseGroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }
}
