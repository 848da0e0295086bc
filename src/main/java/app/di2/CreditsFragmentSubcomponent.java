package app.di2;

import app.credits2.CreditsFragment;

/**
 * Subcomponent for CreditsFragment; its Builder must name the same type argument.
 */
public interface CreditsFragmentSubcomponent extends uk.b_2<CreditsFragment> {
    interface Builder extends uk.b_2.a_2<CreditsFragment> {}
}
