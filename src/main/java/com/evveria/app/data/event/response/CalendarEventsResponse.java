/*
 * Holds a calendar event list together with a refresh flag. Both are filled only through setters
 * after the no-argument constructor.
 */
package com.evveria.app.data.event.response;

import com.evveria.app.data.base.Event;

import java.util.List;

public class CalendarEventsResponse {

    private boolean isRefresh;

    private List<Event> events;

    public List<Event> getEvents() {
        return events;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public CalendarEventsResponse() {
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getEvents.
     */
    public void setEvent(List<Event> events) {
        this.events = events;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
