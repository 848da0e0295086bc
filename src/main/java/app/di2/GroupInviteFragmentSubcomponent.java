package app.di2;

/**
 * Subcomponent for GroupInviteFragment; Builder must keep the same type argument.
 */
public interface GroupInviteFragmentSubcomponent extends uk.b_2<app.groupinvite.GroupInviteFragment> {

    interface Builder extends uk.b_2.a_2<app.groupinvite.GroupInviteFragment> {
    }
}
