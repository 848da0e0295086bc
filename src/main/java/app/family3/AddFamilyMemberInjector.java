/*
 * Assigns the fragment's navigator, image helper and view-model factory from outside the fragment,
 * which is possible because those fields are package-private rather than private.
 */
package app.family3;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;

import app.util.ImageHelper;

// Sets the dependencies of the fragment
public final class AddFamilyMemberInjector {

    public static void setNavigator(AddFamilyMemberFragment injectedTarget, FamilyNavigator navigator) {
        injectedTarget.navigator = navigator;
    }

    public static void setFileHelper(AddFamilyMemberFragment injectedTarget, ImageHelper fileHelper) {
        injectedTarget.fileHelper = fileHelper;
    }

    /**
     * The factory must be set before onViewCreated, which uses it to obtain the view model.
     */
    public static void setViewModelFactory(AddFamilyMemberFragment injectedTarget, ViewModelProvider.Factory viewModelFactory) {
        injectedTarget.viewModelFactory = viewModelFactory;
    }
}
