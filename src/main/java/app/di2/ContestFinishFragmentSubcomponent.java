package app.di2;

/**
 * Subcomponent for ContestFinishFragment; Builder must keep the same type argument.
 */
public interface ContestFinishFragmentSubcomponent extends uk.b_2<contest.ContestFinishFragment> {

    interface Builder extends uk.b_2.a_2<contest.ContestFinishFragment> {
    }
}
