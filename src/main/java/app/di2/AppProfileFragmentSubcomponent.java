package app.di2;

import app.profile.ProfileFragment;

/**
 * Bound to app.profile.ProfileFragment; profile.ProfileFragment has its own subcomponent.
 */
public interface AppProfileFragmentSubcomponent extends uk.b_2<ProfileFragment> {
    interface Builder extends uk.b_2.a_2<ProfileFragment> {}
}
