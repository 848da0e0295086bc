package app.di2;

/**
 * Subcomponent for CreditsFragment; Builder must keep the same type argument.
 */
public interface CreditsFragmentSubcomponent extends uk.b_2<app.credits.history.CreditsFragment> {

    interface Builder extends uk.b_2.a_2<app.credits.history.CreditsFragment> {
    }
}
