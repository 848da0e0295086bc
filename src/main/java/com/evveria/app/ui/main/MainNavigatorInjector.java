/*
 * Writes the preferences store into MainNavigator's session field, which its tab methods read.
 */
package com.evveria.app.ui.main;

import app.util.AppPreferences;

public final class MainNavigatorInjector {

    public static void injectSession(MainNavigator instance, AppPreferences session) {
        instance.session = session;
    }
}
