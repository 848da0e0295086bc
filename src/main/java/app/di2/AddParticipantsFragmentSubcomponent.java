/*
 * Declares two Dagger Android injectors: one for app.participants.AddParticipantsFragment and a
 * nested one for ui.participants.AddParticipantsFragment. Each has a Builder factory typed to its
 * own class.
 */
package app.di2;

import app.participants.AddParticipantsFragment;

public interface AddParticipantsFragmentSubcomponent extends dagger.android.AndroidInjector<AddParticipantsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AddParticipantsFragment> {}

    interface AddParticipantsFragment2Subcomponent extends dagger.android.AndroidInjector<ui.participants.AddParticipantsFragment> {

        interface Builder extends dagger.android.AndroidInjector.Factory<ui.participants.AddParticipantsFragment> {
        }
    }
}
