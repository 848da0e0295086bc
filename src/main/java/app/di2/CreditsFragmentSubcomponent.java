package app.di2;

import app.credits2.CreditsFragment;

/**
 * Subcomponent for CreditsFragment; its Builder must name the same type argument.
 */
public interface CreditsFragmentSubcomponent extends dagger.android.AndroidInjector<CreditsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CreditsFragment> {}
}
