/*
 * Dagger Android injector for app.group.details.GroupDetailsFragment, with a Builder factory typed
 * to it.
 */
package app.di2;

import app.group.details.GroupDetailsFragment;

public interface DetailsGroupDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<GroupDetailsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupDetailsFragment> { }
}
