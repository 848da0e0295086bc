package app.di2;

import app.eventshare.ShareGroupsFragment;

/**
 * Subcomponent for ShareGroupsFragment; its Builder must name the same type argument.
 */
public interface ShareGroupsFragmentSubcomponent extends uk.b_2<ShareGroupsFragment> {
    interface Builder extends uk.b_2.a_2<ShareGroupsFragment> {}
}
