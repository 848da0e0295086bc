package app.di2;

import app.calendarsync.GoogleCalendarFragment;
import injector.Injector;

/**
 * Injector for GoogleCalendarFragment; Builder is its matching Injector.Creator type.
 */
public interface ProfileInjector extends Injector<GoogleCalendarFragment>  {
  interface Builder extends Injector.Creator<GoogleCalendarFragment> {
  }
}
