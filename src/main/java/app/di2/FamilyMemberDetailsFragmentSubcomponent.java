package app.di2;

import familymember.FamilyMemberDetailsFragment;

/**
 * Subcomponent for FamilyMemberDetailsFragment; its Builder must name the same type argument.
 */
public interface FamilyMemberDetailsFragmentSubcomponent extends uk.b_2<FamilyMemberDetailsFragment> {
    interface Builder extends uk.b_2.a_2<FamilyMemberDetailsFragment> {}
}
