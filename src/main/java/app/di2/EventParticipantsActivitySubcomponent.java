package app.di2;

import com.evveria.app.ui.events.participants.EventParticipantsActivity;

/**
 * Subcomponent for EventParticipantsActivity; Builder must keep the same type argument.
 */
public interface EventParticipantsActivitySubcomponent extends uk.b_2<EventParticipantsActivity> {

        interface Builder extends uk.b_2.a_2<EventParticipantsActivity> {
    }
}
