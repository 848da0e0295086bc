/*
 * Dagger Android injector for contest.ContestRankFragment; Builder creates it for a fragment
 * instance.
 */
package app.di2;

public interface ContestRankFragmentSubcomponent extends dagger.android.AndroidInjector<contest.ContestRankFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<contest.ContestRankFragment> {
    }
}
