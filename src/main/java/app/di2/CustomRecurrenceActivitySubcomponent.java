package app.di2;

import com.evveria.app.ui.events.recurring.custom.CustomRecurrenceActivity;

/**
 * Subcomponent for CustomRecurrenceActivity; Builder must keep the same type argument.
 */
public interface CustomRecurrenceActivitySubcomponent extends uk.b_2<CustomRecurrenceActivity> {

        interface Builder extends uk.b_2.a_2<CustomRecurrenceActivity> {
    }
}
