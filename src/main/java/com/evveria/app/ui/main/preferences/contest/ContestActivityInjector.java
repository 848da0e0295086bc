/*
 * Static helpers that write ContestActivity's package-private fields. Call them before onCreate:
 * onCreate builds the view model from viewModelFactory, and handleStatus uses the presenter.
 */
package com.evveria.app.ui.main.preferences.contest;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModelProvider;

import contest.ContestNavigator;

public final class ContestActivityInjector {

    public static void injectViewModelFactory(ContestActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPresenter(ContestActivity instance, ContestNavigator presenter) {
        instance.presenter = presenter;
    }

    public static void injectContentResolver(ContestActivity instance, ContentResolver contentResolver) {
        instance.contentResolver = contentResolver;
    }
}
