package app.di2;

/**
 * Subcomponent for InviteContactsFragment; Builder must keep the same type argument.
 */
public interface InviteContactsFragmentSubcomponent extends uk.b_2<app.invite3.InviteContactsFragment> {

    interface Builder extends uk.b_2.a_2<app.invite3.InviteContactsFragment> {
    }
}
