package app.di2;

/**
 * Subcomponent for AddParticipantsFragment; Builder must keep the same type argument.
 */
public interface AddParticipantsFragmentSubcomponent extends uk.b_2<ui.participants.AddParticipantsFragment> {

    interface Builder extends uk.b_2.a_2<ui.participants.AddParticipantsFragment> {
    }
}
