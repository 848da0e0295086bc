/*
 * Dagger Android injector declaration for CalendarsActivity; the nested Builder is the factory
 * that creates one for an activity instance.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.synchronization.calendars.CalendarsActivity;

public interface CalendarsActivitySubcomponent extends dagger.android.AndroidInjector<CalendarsActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<CalendarsActivity> {
    }
}
