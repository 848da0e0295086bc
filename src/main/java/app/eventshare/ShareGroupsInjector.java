/*
 * Each static method assigns one package-private dependency field of ShareGroupsFragment from
 * outside. All of them must run before onViewCreated reads the fields, for example
 * viewModelFactory when building the view model.
 */
package app.eventshare;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.util.AppPreferences;

public final class ShareGroupsInjector {

    public static void injectUserSession(
            final ShareGroupsFragment fragment,
            final AppPreferences userSession
    ) {
        fragment.userSession = userSession;
    }

    public static void injectNavigator(
            final ShareGroupsFragment fragment,
            final ShareGroupsNavigator shareNavigator
    ) {
        fragment.shareNavigator = shareNavigator;
    }

    public static void injectSchedulers(
            final ShareGroupsFragment fragment,
            final ExecutorsModule schedulers
    ) {
        fragment.schedulers = schedulers;
    }


    public static void injectViewModelFactory(
            final ShareGroupsFragment fragment,
            final ViewModelProvider.Factory viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
