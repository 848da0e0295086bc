/*
 * Declares an AndroidInjector for TutorialListFragment, with a nested Factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import tutorial.TutorialListFragment;

public interface ContentInjector extends AndroidInjector<TutorialListFragment>  {
  interface Builder extends AndroidInjector.Factory<TutorialListFragment> {
  }
}
