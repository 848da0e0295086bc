/*
 * Static setters that fill the fragment's package-private navigator, schedulers and factory
 * fields; they must run before the fragment's onCreateView, which uses all three.
 */
package ui.participants;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.participants2.EventParticipantsNavigator;

/**
 * Bindings for field injection
 */
public final class AddParticipantsFragmentBinder {

    public static void setNavigator(AddParticipantsFragment fragment, EventParticipantsNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void setSchedulers(AddParticipantsFragment fragment, ExecutorsModule schedulers) {
        fragment.schedulers = schedulers;
    }

    public static void setViewModelFactory(AddParticipantsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
