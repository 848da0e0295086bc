package app.di2;

/**
 * Subcomponent for CreditsFragment; Builder must keep the same type argument.
 */
public interface CreditsFragmentSubcomponent extends dagger.android.AndroidInjector<app.credits.history.CreditsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.credits.history.CreditsFragment> {
    }
}
