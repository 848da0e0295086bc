/*
 * Writes the three collaborators into a CropFragment's package-visible fields from outside; the
 * view-model factory must be set before the fragment's view is created.
 */
package app.crop;

import androidx.lifecycle.ViewModelProvider;

import app.ui.navigation.AppNavigator;
import app.util.ImageHelper;

public final class CropFragmentInjector {
    public static void setRepository(CropFragment fragment,ImageHelper imageHelper) {
        fragment.repository=imageHelper;
    }
    public static void setNavigator(CropFragment fragment,AppNavigator navigator) {
        fragment.navigator=navigator;
    }
    public static void setViewModelFactory(CropFragment fragment,ViewModelProvider.Factory viewModelFactory){
        fragment.viewModelFactory=viewModelFactory;
    }
}
