/*
 * Declares the injector for contest.ContestFinishFragment and its Dagger Android factory, Builder.
 */
package app.di2;

public interface ContestFinishFragmentSubcomponent extends dagger.android.AndroidInjector<contest.ContestFinishFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<contest.ContestFinishFragment> {
    }
}
