/*
 * Dagger Android injector for groupedit.GroupEditFragment, with a Builder factory typed to it.
 */
package app.di2;

import groupedit.GroupEditFragment;

public interface GroupEditFragmentSubcomponent extends dagger.android.AndroidInjector<GroupEditFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupEditFragment> {}
}
