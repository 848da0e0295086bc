package app.di2;

import app.member.MemberDetailsFragment;

/**
 * Subcomponent for MemberDetailsFragment; its Builder must name the same type argument.
 */
public interface MemberDetailsFragmentSubcomponent extends uk.b_2<MemberDetailsFragment> {
    interface Builder extends uk.b_2.a_2<MemberDetailsFragment> {}
}
