package app.di2;

import com.evveria.app.ui.registration.RegistrationActivity;

/**
 * Subcomponent for RegistrationActivity; Builder must keep the same type argument.
 */
public interface RegistrationActivitySubcomponent extends uk.b_2<RegistrationActivity> {

    interface Builder extends uk.b_2.a_2<RegistrationActivity> {
    }
}
