/*
 * Assigns the fragment's package-private navigator and view-model factory from outside the class;
 * both must be set before the fragment's view is created.
 */
package app.event.participants;

import androidx.lifecycle.ViewModelProvider;

import app.participants2.EventParticipantsNavigator;

public final class EventParticipantsInjector {

    public static void setNavigator(EventParticipantsFragment instance,
                                    EventParticipantsNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setViewModelFactory(EventParticipantsFragment instance,
                                           ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
