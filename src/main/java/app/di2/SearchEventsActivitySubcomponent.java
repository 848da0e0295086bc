package app.di2;

import com.evveria.app.ui.events.search.SearchEventsActivity;

/**
 * Subcomponent for SearchEventsActivity; its Builder must name the same type argument.
 */
public interface SearchEventsActivitySubcomponent extends uk.b_2<SearchEventsActivity> {
    interface Builder extends uk.b_2.a_2<SearchEventsActivity> {}
}
