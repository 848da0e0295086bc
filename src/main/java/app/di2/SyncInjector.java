/*
 * Declares an AndroidInjector for EditEventFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.event.EditEventFragment;
import dagger.android.AndroidInjector;

public interface SyncInjector extends AndroidInjector<EditEventFragment>  {
  interface Builder extends AndroidInjector.Factory<EditEventFragment> {
  }
}
