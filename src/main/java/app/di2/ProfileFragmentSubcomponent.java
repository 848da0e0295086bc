package app.di2;

import profile.ProfileFragment;

/**
 * Bound to profile.ProfileFragment; app.profile.ProfileFragment has its own subcomponent.
 */
public interface ProfileFragmentSubcomponent extends uk.b_2<ProfileFragment> {
    interface Builder extends uk.b_2.a_2<ProfileFragment> { }
}
