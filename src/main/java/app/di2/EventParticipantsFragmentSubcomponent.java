package app.di2;

/**
 * Subcomponent for EventParticipantsFragment; Builder must keep the same type argument.
 */
public interface EventParticipantsFragmentSubcomponent extends uk.b_2<app.event.participants.EventParticipantsFragment> {

    interface Builder extends uk.b_2.a_2<app.event.participants.EventParticipantsFragment> {
    }
}
