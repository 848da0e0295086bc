/*
 * Dagger Android injector for group.GroupSettingsFragment, with a matching Builder factory.
 */
package app.di2;

import group.GroupSettingsFragment;

public interface GroupSettingsFragmentSubcomponent extends dagger.android.AndroidInjector<GroupSettingsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GroupSettingsFragment> {}
}
