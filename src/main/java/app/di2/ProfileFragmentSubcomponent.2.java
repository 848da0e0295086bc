package app.di2;

/**
 * Subcomponent for ProfileFragment; Builder must keep the same type argument.
 */
public interface ProfileFragmentSubcomponent extends uk.b_2<profile2.ProfileFragment> {

    interface Builder extends uk.b_2.a_2<profile2.ProfileFragment> {
    }
}
