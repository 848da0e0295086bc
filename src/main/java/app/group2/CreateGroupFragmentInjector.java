/*
 * Writes the image helper, GroupNavigator and ViewModelProvider.Factory into
 * CreateGroupFragment2's package-visible fields. The factory must be set before onViewCreated,
 * which uses it to create the view model.
 */
package app.group2;

import androidx.lifecycle.ViewModelProvider;

import app.util.ImageHelper;

public final class CreateGroupFragmentInjector {
    public static void injectFileHelper(CreateGroupFragment2 instance, ImageHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }

    public static void injectNavigator(CreateGroupFragment2 instance, GroupNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectLifecycleViewModelFactory(CreateGroupFragment2 instance, ViewModelProvider.Factory lifecycleViewModelFactory) {
        instance.lifecycleViewModelFactory = lifecycleViewModelFactory;
    }
}
