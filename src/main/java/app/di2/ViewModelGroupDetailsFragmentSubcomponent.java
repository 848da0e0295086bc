/*
 * Dagger Android injector for app.group.viewmodel.GroupDetailsFragment, with a Builder factory
 * typed to it.
 */
package app.di2;

import app.group.viewmodel.GroupDetailsFragment;

public interface ViewModelGroupDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<GroupDetailsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupDetailsFragment> {}
}
