/*
 * Static setters for MainActivity's package-private dependencies. onCreate uses the factory,
 * navigator and preferences, so each of those must be injected before it runs.
 */
package com.evveria.app.ui.main;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;
import app.util.ShortcutHelper;

public final class MainActivityInjector {
    public static void injectPreferences(MainActivity activity, AppPreferences x) {
        activity.preferences = x;
    }

    public static void injectNavigator(MainActivity activity, MainNavigator x) {
        activity.navigator = x;
    }

    public static void injectShortcutHelper(MainActivity activity, ShortcutHelper x) {
        activity.shortcutHelper = x;
    }

    public static void injectFactory(MainActivity activity, ViewModelProvider.Factory x) {
        activity.factory = x;
    }
}
