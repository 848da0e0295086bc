package app.di2;

/**
 * Subcomponent for AddParticipantsFragment; Builder must keep the same type argument.
 */
public interface AddParticipantsFragmentSubcomponent extends dagger.android.AndroidInjector<ui.participants.AddParticipantsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ui.participants.AddParticipantsFragment> {
    }
}
