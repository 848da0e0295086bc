package app.di2;

/**
 * Subcomponent for InviteFragment; Builder must keep the same type argument.
 */
public interface InviteFragmentSubcomponent extends uk.b_2<app.group.invite.InviteFragment> {

    interface Builder extends uk.b_2.a_2<app.group.invite.InviteFragment> {
    }
}
