/*
 * Assigns the navigator and the view model factory that WelcomeScanActivity reads in onCreate;
 * both must be set on the instance before that call.
 */
package com.evveria.app.ui.documents.welcome;

import androidx.lifecycle.ViewModelProvider;

import fragments.FragmentNavigator;

public final class WelcomeScanInjector {
    public static void injectPresenter(WelcomeScanActivity instance, FragmentNavigator presenter) {
        instance.presenter = presenter;
    }
    public static void injectViewModelFactory(WelcomeScanActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
