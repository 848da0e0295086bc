package app.di2;

import profile.PreferencesFragment;

/**
 * Bound to profile.ProfileFragment; app.profile.ProfileFragment has its own subcomponent.
 */
public interface ProfileFragmentSubcomponent extends dagger.android.AndroidInjector<PreferencesFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PreferencesFragment> { }
}
