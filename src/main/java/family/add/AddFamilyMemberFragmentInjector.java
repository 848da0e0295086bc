/*
 * Sets the two package-private dependencies of AddFamilyMemberFragment from outside; both must be
 * set before the fragment's onViewCreated, which uses the view model factory.
 */
package family.add;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;

public final class AddFamilyMemberFragmentInjector {

    public static void injectNavigator(AddFamilyMemberFragment fragment, FamilyNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(AddFamilyMemberFragment fragment,
                                              ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
