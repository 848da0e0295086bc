package com.evveria.app.ui.group.add.create;

import creategroup.CreateGroupNavigator;

public final class CreateGroupActivityBinder {

    public static void injectPresenter(CreateGroupActivity injectedObject, CreateGroupNavigator presenter) {
        injectedObject.presenter = presenter;
    }

}
