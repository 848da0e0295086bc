/*
 * Dagger Android injector for app.event.participants.EventParticipantsFragment, with its factory
 * in Builder.
 */
package app.di2;

public interface EventParticipantsFragmentSubcomponent extends dagger.android.AndroidInjector<app.event.participants.EventParticipantsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.event.participants.EventParticipantsFragment> {
    }
}
