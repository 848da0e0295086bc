/*
 * Dagger Android injector for app.profile.ProfileFragment, with a matching Builder factory.
 */
package app.di2;

import app.profile.ProfileFragment;

public interface AppProfileFragmentSubcomponent extends dagger.android.AndroidInjector<ProfileFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ProfileFragment> {}
}
