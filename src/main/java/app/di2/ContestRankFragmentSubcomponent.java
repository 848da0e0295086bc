package app.di2;

/**
 * Subcomponent for ContestRankFragment; Builder must keep the same type argument.
 */
public interface ContestRankFragmentSubcomponent extends uk.b_2<contest.ContestRankFragment> {

    interface Builder extends uk.b_2.a_2<contest.ContestRankFragment> {
    }
}
