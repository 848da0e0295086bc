/*
 * Assigns the scheduler module, the AppNavigator and the view model factory to fields of a
 * GroupDetailsFragment. These are plain field writes, so they must run before the fragment reads
 * those fields; nothing here checks for null.
 */
package app.group.details;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;

public final class NavigationFragmentInjector {
    public static void injectSchedulers(GroupDetailsFragment instance, ExecutorsModule schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectNavigator(GroupDetailsFragment instance, AppNavigator appNavigator) {
        instance.navigator = appNavigator;
    }

    public static void injectViewModelFactory(GroupDetailsFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
