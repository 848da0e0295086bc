/*
 * Injector declaration for EventParticipantsActivity, paired with Builder, the Dagger Android
 * factory that creates the injector for an activity.
 */
package app.di2;

import com.evveria.app.ui.events.participants.EventParticipantsActivity;

public interface EventParticipantsActivitySubcomponent extends dagger.android.AndroidInjector<EventParticipantsActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<EventParticipantsActivity> {
    }
}
