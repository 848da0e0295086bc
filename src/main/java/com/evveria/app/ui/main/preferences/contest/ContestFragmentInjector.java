/*
 * Writes ContestFragment's package-private factory and navigator. Call both before onViewCreated,
 * which builds the view model and hands navigation to the navigator.
 */
package com.evveria.app.ui.main.preferences.contest;

import androidx.lifecycle.ViewModelProvider;

import contest.ContestNavigator;

public final class ContestFragmentInjector {

    public static void injectViewModelFactory(ContestFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPresenter(ContestFragment instance, ContestNavigator presenter) {
        instance.presenter = presenter;
    }
}
