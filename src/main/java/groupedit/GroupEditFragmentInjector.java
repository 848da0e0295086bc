/*
 * Writes GroupEditFragment's package-visible navigator and view model factory fields; both must be
 * assigned before the fragment's onCreateView, which reads the factory.
 */
package groupedit;

import androidx.lifecycle.ViewModelProvider;

import app.group.viewmodel.AppNavigator;

public final class GroupEditFragmentInjector {
    public static void injectNavigator(GroupEditFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(GroupEditFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
