package app.di2;

/**
 * Subcomponent for TutorialFragment; Builder must keep the same type argument.
 */
public interface TutorialFragmentSubcomponent extends uk.b_2<app.injection.TutorialFragment> {

    interface Builder extends uk.b_2.a_2<app.injection.TutorialFragment> {
    }
}
