/*
 * Assigns the fragment's package-private dependencies from outside. viewModelFactory must be set
 * before onViewCreated builds the view model, and navigator before any handler runs.
 */
package app.group.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;

public final class GroupDetailsInjector {

    public static void setAgendaManager(GroupDetailsFragment fragment, AppPreferences appPreferences) {
        fragment.agendaManager = appPreferences;
    }

    public static void setViewModelFactory(GroupDetailsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void setNavigator(GroupDetailsFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }
}
