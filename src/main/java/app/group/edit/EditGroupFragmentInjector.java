/*
 * Sets EditGroupFragment's package-private navigator and viewModelFactory fields. Both must be
 * called before the fragment's onCreateView uses them.
 */
package app.group.edit;

import androidx.lifecycle.ViewModelProvider;

import app.group.viewmodel.AppNavigator;

public final class EditGroupFragmentInjector {

    static public void injectViewModelFactory(EditGroupFragment editGroupFragment, ViewModelProvider.Factory factory) {

        editGroupFragment.viewModelFactory = factory;
    }

    static public void injectNavigator(EditGroupFragment editGroupFragment, AppNavigator navigator) {

        editGroupFragment.navigator = navigator;
    }
}
