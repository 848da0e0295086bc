/*
 * Declares an AndroidInjector for TutorialPageFragment, with a nested Factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import tutorial.TutorialPageFragment;

public interface RouteInjector extends AndroidInjector<TutorialPageFragment>  {
  interface Builder extends AndroidInjector.Factory<TutorialPageFragment> {
  }
}
