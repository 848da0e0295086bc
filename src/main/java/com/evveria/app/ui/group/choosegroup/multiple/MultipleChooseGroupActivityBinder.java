/*
 * Assigns the share navigator that MultipleChooseGroupActivity uses in onCreate to show its
 * fragment.
 */
package com.evveria.app.ui.group.choosegroup.multiple;

import app.eventshare.ShareGroupsNavigator;

public final class MultipleChooseGroupActivityBinder {

    public static void injectPresenter(MultipleChooseGroupActivity injectedObject, ShareGroupsNavigator presenter) {
        injectedObject.presenter = presenter;
    }
}
