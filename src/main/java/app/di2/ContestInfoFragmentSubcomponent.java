package app.di2;

import contest.ContestInfoFragment;

/**
 * Subcomponent for ContestInfoFragment; its Builder must name the same type argument.
 */
public interface ContestInfoFragmentSubcomponent extends uk.b_2<ContestInfoFragment> {
    interface Builder extends uk.b_2.a_2<ContestInfoFragment> { }
}
