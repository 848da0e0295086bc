package app.di2;

import com.evveria.app.ui.events.EventComposeActivity;

/**
 * Subcomponent for EventComposeActivity; Builder must keep the same type argument.
 */
public interface EventComposeActivitySubcomponent extends uk.b_2<EventComposeActivity> {

        interface Builder extends uk.b_2.a_2<EventComposeActivity> {
    }
}
