/*
 * Dagger Android injector for SearchEventsActivity, with a Builder factory typed to that activity.
 */
package app.di2;

import com.evveria.app.ui.events.search.SearchEventsActivity;

public interface SearchEventsActivitySubcomponent extends dagger.android.AndroidInjector<SearchEventsActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SearchEventsActivity> {}
}
