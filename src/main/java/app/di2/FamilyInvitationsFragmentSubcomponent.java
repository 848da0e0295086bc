package app.di2;

import app.family.ui.FamilyInvitationsFragment;

/**
 * Subcomponent for FamilyInvitationsFragment; its Builder must name the same type argument.
 */
public interface FamilyInvitationsFragmentSubcomponent extends uk.b_2<FamilyInvitationsFragment> {
    interface Builder extends uk.b_2.a_2<FamilyInvitationsFragment> {}
}
