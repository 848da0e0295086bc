/*
 * Assigns the contacts navigator that MultipleChooseContactActivity uses in onCreate to open its
 * fragment.
 */
package com.evveria.app.ui.group.choosecontact.multiple;

import eventshare.ContactsNavigator;

public final class MultipleChooseContactActivityBinder {

    public static void injectPresenter(MultipleChooseContactActivity injectedObject, ContactsNavigator presenter) {
        injectedObject.presenter = presenter;
    }
}
