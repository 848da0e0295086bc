package app.di2;

import injector.Injector;
import tutorial.TutorialPageFragment;

/**
 * Injector for TutorialPageFragment; Builder is its matching Injector.Creator type.
 */
public interface RouteInjector extends Injector<TutorialPageFragment>  {
  interface Builder extends Injector.Creator<TutorialPageFragment> {
  }
}
