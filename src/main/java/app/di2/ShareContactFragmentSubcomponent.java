package app.di2;

import eventshare.ShareContactFragment;

/**
 * Subcomponent for ShareContactFragment; its Builder must name the same type argument.
 */
public interface ShareContactFragmentSubcomponent extends uk.b_2<ShareContactFragment> {
    interface Builder extends uk.b_2.a_2<ShareContactFragment> {}
}
