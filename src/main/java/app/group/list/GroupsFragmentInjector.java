/*
 * Sets the fragment's navigator and view model factory from outside by writing its package-private
 * fields directly.
 */
package app.group.list;

import androidx.lifecycle.ViewModelProvider;

public final class GroupsFragmentInjector {

    public static void injectNavigator(GroupsFragment instance, GroupsNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(GroupsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
