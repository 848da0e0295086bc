/*
 * Assigns the two injected fields of GroupActivity. injectPresenter must run before onCreate,
 * which calls the navigator without a null check.
 */
package com.evveria.app.ui.group.details;

import app.di3.ExecutorsModule;

import app.group.viewmodel.AppNavigator;

public final class GroupActivityBinder {

    public static void injectPresenter(GroupActivity injectedObject, AppNavigator presenter) {
        injectedObject.presenter = presenter;
    }

    public static void injectSchedulers(GroupActivity injectedObject,
                                                ExecutorsModule schedulers) {
        injectedObject.schedulers = schedulers;
    }

}
