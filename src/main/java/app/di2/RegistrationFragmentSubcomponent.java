/*
 * Dagger Android injector for registration.RegistrationFragment, with a Builder factory typed to
 * it.
 */
package app.di2;

import registration.RegistrationFragment;

public interface RegistrationFragmentSubcomponent extends dagger.android.AndroidInjector<RegistrationFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<RegistrationFragment> {}
}
