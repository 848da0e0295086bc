/*
 * Assigns the navigator and preferences fields of a ScanningDocumentActivity. Both must be set
 * before its onCreate, which uses them.
 */
package com.evveria.app.ui.documents.scanning;

import app.ui.navigation.AppNavigator;

import app.util.AppPreferences;

public final class ScanningDocumentInjector {

    public static void injectSetupHelper(ScanningDocumentActivity instance, AppPreferences setupHelper) {
        instance.setupHelper = setupHelper;
    }

    public static void injectPresenter(ScanningDocumentActivity instance, AppNavigator presenter) {
        instance.presenter = presenter;
    }
}
