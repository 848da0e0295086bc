/*
 * Declares an AndroidInjector for EventEditFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.event.compose.EventEditFragment;
import dagger.android.AndroidInjector;

public interface FilterInjector extends AndroidInjector<EventEditFragment>  {
  interface Builder extends AndroidInjector.Factory<EventEditFragment> {
  }
}
