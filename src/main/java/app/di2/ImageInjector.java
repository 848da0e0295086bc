package app.di2;

import fragments.AddEventsFragment;
import injector.Injector;

/**
 * Injector for AddEventsFragment; Builder is its matching Injector.Creator type.
 */
public interface ImageInjector extends Injector<AddEventsFragment>  {
  interface Builder extends Injector.Creator<AddEventsFragment> {
  }
}
