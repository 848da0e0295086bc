/*
 * Declares an AndroidInjector for AddEventsFragment, with a nested Factory that creates it.
 */
package app.di2;

import fragments.AddEventsFragment;
import dagger.android.AndroidInjector;

public interface ImageInjector extends AndroidInjector<AddEventsFragment>  {
  interface Builder extends AndroidInjector.Factory<AddEventsFragment> {
  }
}
