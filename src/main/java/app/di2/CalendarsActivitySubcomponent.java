package app.di2;

import com.evveria.app.ui.main.preferences.synchronization.calendars.CalendarsActivity;

/**
 * Subcomponent for CalendarsActivity; Builder must keep the same type argument.
 */
public interface CalendarsActivitySubcomponent extends uk.b_2<CalendarsActivity> {

        interface Builder extends uk.b_2.a_2<CalendarsActivity> {
    }
}
