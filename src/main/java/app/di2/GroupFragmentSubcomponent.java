/*
 * Dagger Android injector for app.group.inject.GroupFragment, with a matching Builder.
 */
package app.di2;

import app.group.inject.GroupFragment;

public interface GroupFragmentSubcomponent extends dagger.android.AndroidInjector<GroupFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupFragment> { }
}
