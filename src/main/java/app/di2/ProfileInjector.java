/*
 * Declares an AndroidInjector for GoogleCalendarFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.calendarsync.GoogleCalendarFragment;
import dagger.android.AndroidInjector;

public interface ProfileInjector extends AndroidInjector<GoogleCalendarFragment>  {
  interface Builder extends AndroidInjector.Factory<GoogleCalendarFragment> {
  }
}
