package app.di2;

import app.participants.AddParticipantsFragment;

/**
 * Subcomponent for AddParticipantsFragment; its Builder must name the same type argument.
 */
public interface AddParticipantsFragmentSubcomponent extends uk.b_2<AddParticipantsFragment> {
    interface Builder extends uk.b_2.a_2<AddParticipantsFragment> {}
}
