/*
 * Declares two Dagger Android injectors: the outer one injects profile.PreferencesFragment, and a
 * nested one injects profile2.ProfileFragment. Each has its own typed Builder factory.
 */
package app.di2;

import profile.PreferencesFragment;

public interface ProfileFragmentSubcomponent extends dagger.android.AndroidInjector<PreferencesFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PreferencesFragment> { }

    interface ProfileFragment2Subcomponent extends dagger.android.AndroidInjector<profile2.ProfileFragment> {

        interface Builder extends dagger.android.AndroidInjector.Factory<profile2.ProfileFragment> {
        }
    }
}
