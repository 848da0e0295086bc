/*
 * Declares two Dagger Android injectors: one for app.credits2.CreditsFragment and a nested one for
 * app.credits.history.CreditsFragment. Each has its own typed Builder factory.
 */
package app.di2;

import app.credits2.CreditsFragment;

public interface CreditsFragmentSubcomponent extends dagger.android.AndroidInjector<CreditsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CreditsFragment> {}

    interface CreditsFragment2Subcomponent extends dagger.android.AndroidInjector<app.credits.history.CreditsFragment> {

        interface Builder extends dagger.android.AndroidInjector.Factory<app.credits.history.CreditsFragment> {
        }
    }
}
