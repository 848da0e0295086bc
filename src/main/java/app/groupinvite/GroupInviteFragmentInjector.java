/*
 * Assigns GroupInviteFragment's package-private navigator and view model factory, one static
 * setter each; the factory must be set before onViewCreated runs.
 */
package app.groupinvite;

import androidx.lifecycle.ViewModelProvider;

public final class GroupInviteFragmentInjector {

    public static void injectNavigator(GroupInviteFragment groupInviteFragment,
            GroupInviteNavigator navigator) {
        groupInviteFragment.navigator = navigator;
    }

    public static void injectViewModelFactory(GroupInviteFragment groupInviteFragment,
            ViewModelProvider.Factory viewModelFactory) {
        groupInviteFragment.viewModelFactory = viewModelFactory;
    }
}
