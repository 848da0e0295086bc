package app.di2;

import family.add.AddFamilyMemberFragment;

/**
 * Subcomponent for AddFamilyMemberFragment; its Builder must name the same type argument.
 */
public interface AddFamilyMemberFragmentSubcomponent extends uk.b_2<AddFamilyMemberFragment> {
    interface Builder extends uk.b_2.a_2<AddFamilyMemberFragment> {}
}
