/*
 * Declares the injector for EventCommentsActivity; the nested Builder is the Dagger Android
 * factory that produces it.
 */
package app.di2;

import com.evveria.app.ui.events.comments.EventCommentsActivity;

public interface EventCommentsActivitySubcomponent extends dagger.android.AndroidInjector<EventCommentsActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<EventCommentsActivity> {
    }
}
