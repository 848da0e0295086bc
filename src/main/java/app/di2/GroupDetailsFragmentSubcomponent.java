/*
 * Dagger Android injector for app.groupdetails.GroupDetailsFragment, with a matching Builder
 * factory.
 */
package app.di2;

import app.groupdetails.GroupDetailsFragment;

public interface GroupDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<GroupDetailsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupDetailsFragment> { }
}
