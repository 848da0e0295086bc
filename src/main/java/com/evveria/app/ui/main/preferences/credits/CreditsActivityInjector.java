/*
 * Writes CreditsActivity's package-private view-model factory and navigator. The factory must be
 * set before onCreate, and the navigator is used by the recent-transactions and pack click
 * handlers.
 */
package com.evveria.app.ui.main.preferences.credits;

import androidx.lifecycle.ViewModelProvider;

import app.credits.CreditsNavigator;

public final class CreditsActivityInjector {

    public static void injectViewModelFactory(CreditsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(CreditsActivity instance, CreditsNavigator navigator) {
        instance.navigator = navigator;
    }
}
