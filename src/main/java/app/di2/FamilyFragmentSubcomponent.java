package app.di2;

/**
 * Subcomponent for FamilyFragment; Builder must keep the same type argument.
 */
public interface FamilyFragmentSubcomponent extends uk.b_2<agenda.FamilyFragment> {

    interface Builder extends uk.b_2.a_2<agenda.FamilyFragment> {
    }
}
