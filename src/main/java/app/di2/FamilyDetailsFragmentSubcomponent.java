package app.di2;

/**
 * Subcomponent for FamilyDetailsFragment; Builder must keep the same type argument.
 */
public interface FamilyDetailsFragmentSubcomponent extends uk.b_2<app.family2.FamilyDetailsFragment> {

    interface Builder extends uk.b_2.a_2<app.family2.FamilyDetailsFragment> {
    }
}
