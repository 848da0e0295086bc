package app.di2;

/**
 * Subcomponent for AddFamilyMemberFragment; Builder must keep the same type argument.
 */
public interface AddFamilyMemberFragmentSubcomponent extends uk.b_2<app.family3.AddFamilyMemberFragment> {

    interface Builder extends uk.b_2.a_2<app.family3.AddFamilyMemberFragment> {
    }
}
