package app.di2;

import app.participants.AddParticipantsFragment;

/**
 * Subcomponent for AddParticipantsFragment; its Builder must name the same type argument.
 */
public interface AddParticipantsFragmentSubcomponent extends dagger.android.AndroidInjector<AddParticipantsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AddParticipantsFragment> {}
}
