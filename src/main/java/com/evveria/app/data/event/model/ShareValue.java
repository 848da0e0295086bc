/*
 * Lists share scopes, each with two flags; THIS_EVENT_ONLY and NOPE carry the same false, false
 * pair, so only the constant itself tells them apart.
 */
package com.evveria.app.data.event.model;

public enum  ShareValue{
    THIS_EVENT_ONLY(false, false),
    ALL_EVENTS(false, true),
    FUTURE_EVENTS(true, false),
    NOPE(false, false);

    private boolean isFutureEvents;
    private boolean isAllEvents;

    ShareValue(boolean isFutureEvents, boolean isAllEvents) {
        this.isFutureEvents = isFutureEvents;
        this.isAllEvents = isAllEvents;
    }

    public boolean isAllEvents() {
        return isAllEvents;
    }

    public boolean isFutureEvents() {
        return isFutureEvents;
    }
}
