package app.di2;

import registration.RegistrationFragment;

/**
 * Subcomponent for RegistrationFragment; its Builder must name the same type argument.
 */
public interface RegistrationFragmentSubcomponent extends uk.b_2<RegistrationFragment> {
    interface Builder extends uk.b_2.a_2<RegistrationFragment> {}
}
