/*
 * Dagger Android injector for EventComposeActivity; Builder creates one for a given activity
 * instance.
 */
package app.di2;

import com.evveria.app.ui.events.EventComposeActivity;

public interface EventComposeActivitySubcomponent extends dagger.android.AndroidInjector<EventComposeActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<EventComposeActivity> {
    }
}
