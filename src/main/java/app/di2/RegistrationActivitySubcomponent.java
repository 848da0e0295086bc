/*
 * Injector declaration for RegistrationActivity; the nested Builder is its Dagger Android factory.
 */
package app.di2;

import com.evveria.app.ui.registration.RegistrationActivity;

public interface RegistrationActivitySubcomponent extends dagger.android.AndroidInjector<RegistrationActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<RegistrationActivity> {
    }
}
