/*
 * Dagger Android injector for GroupOptionsFragment, with a Builder factory typed to it.
 */
package app.di2;

import app.group.options.GroupOptionsFragment;

public interface GroupOptionsFragmentSubcomponent extends dagger.android.AndroidInjector<GroupOptionsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupOptionsFragment> {}
}
