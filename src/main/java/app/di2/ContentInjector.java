package app.di2;

import injector.Injector;
import tutorial.TutorialListFragment;

/**
 * Injector for TutorialListFragment; Builder is its matching Injector.Creator type.
 */
public interface ContentInjector extends Injector<TutorialListFragment>  {
  interface Builder extends Injector.Creator<TutorialListFragment> {
  }
}
