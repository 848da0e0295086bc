/*
 * Dagger Android injector for contest.ContestInfoFragment, with a matching Builder factory.
 */
package app.di2;

import contest.ContestInfoFragment;

public interface ContestInfoFragmentSubcomponent extends dagger.android.AndroidInjector<ContestInfoFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ContestInfoFragment> { }
}
