/*
 * Configures the Epoxy row for an event's start and end date and time. It adds to DateTimeModel
 * chainable setters for two ZonedDateTime values, an isValidStartDay flag, an all-day callback and
 * four click callbacks. Each setter calls onMutation, then writes a superclass field directly.
 * addTo registers the model, and both bind hooks fail if the model differs from its state when
 * added. equals and hashCode therefore walk the same fields in the same order: lifecycle listeners
 * by presence, then callbacks, start, end, isAllDay and isValidStartDay.
 */
package com.evveria.app.ui.events.compose.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.ZonedDateTime;

public class EventTimeModel extends DateTimeModel implements GeneratedModel<EventHolder>, EventTimeModelBuilder {
    /**
     * Lifecycle callbacks, compared and hashed only by whether each one is set.
     */
    private OnModelBoundListener<EventTimeModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventTimeModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventTimeModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventTimeModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_compose_time;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // DateTimeModel's equality runs first, so its state must also match.
        if (!(obj instanceof EventTimeModel) || !super.equals(obj)) {
            return false;
        }
        EventTimeModel eventTimeModel = (EventTimeModel) obj;
        // Presence only: two different non-null listeners in the same slot still pass.
        if ((this.boundListener == null) != (eventTimeModel.boundListener == null) || (this.unboundListener == null) != (eventTimeModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventTimeModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventTimeModel.visibilityStateChangedListener == null)) {
            return false;
        }
        Function0<Unit> timeStartListener = this.listenerTimeStartClick;
        // Each callback is compared with equals. A new lambda without its own equals fails here
        // even when it behaves the same, which leads to a rebind.
        if (timeStartListener == null ? eventTimeModel.listenerTimeStartClick != null : !timeStartListener.equals(eventTimeModel.listenerTimeStartClick)) {
            return false;
        }
        Function0<Unit> dayStartListener = this.listenerDayStartClick;
        if (dayStartListener == null ? eventTimeModel.listenerDayStartClick != null : !dayStartListener.equals(eventTimeModel.listenerDayStartClick)) {
            return false;
        }
        Function0<Unit> timeEndListener = this.listenerTimeEndClick;
        if (timeEndListener == null ? eventTimeModel.listenerTimeEndClick != null : !timeEndListener.equals(eventTimeModel.listenerTimeEndClick)) {
            return false;
        }
        Function0<Unit> dayEndListener = this.listenerDayEndClick;
        if (dayEndListener == null ? eventTimeModel.listenerDayEndClick != null : !dayEndListener.equals(eventTimeModel.listenerDayEndClick)) {
            return false;
        }
        Function1<? super Boolean, Unit> allDayListener = this.listenerAllDayChange;
        if (allDayListener == null ? eventTimeModel.listenerAllDayChange != null : !allDayListener.equals(eventTimeModel.listenerAllDayChange)) {
            return false;
        }
        ZonedDateTime start = this.start;
        // ZonedDateTime.equals also compares the zone, so the same instant in two zones makes the
        // models differ.
        if (start == null ? eventTimeModel.start != null : !start.equals(eventTimeModel.start)) {
            return false;
        }
        ZonedDateTime end = this.end;
        // If end matches, the result depends on the two flags; a mismatched end falls through to
        // false.
        if (end == null ? eventTimeModel.end == null : end.equals(eventTimeModel.end)) {
            return this.isAllDay == eventTimeModel.isAllDay && this.isValidStartDay == eventTimeModel.isValidStartDay;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Presence of each lifecycle listener adds 1 or 0. With h = super.hashCode() and none set,
        // this is h*31^5, and int overflow wraps.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31;
        Function0<Unit> timeStartListener = this.listenerTimeStartClick;
        int hashCode2 = (hashCode + (timeStartListener != null ? timeStartListener.hashCode() : 0)) * 31;
        Function0<Unit> dayStartListener = this.listenerDayStartClick;
        int hashCode3 = (hashCode2 + (dayStartListener != null ? dayStartListener.hashCode() : 0)) * 31;
        Function0<Unit> timeEndListener = this.listenerTimeEndClick;
        int hashCode4 = (hashCode3 + (timeEndListener != null ? timeEndListener.hashCode() : 0)) * 31;
        Function0<Unit> dayEndListener = this.listenerDayEndClick;
        int hashCode5 = (hashCode4 + (dayEndListener != null ? dayEndListener.hashCode() : 0)) * 31;
        Function1<? super Boolean, Unit> allDayListener = this.listenerAllDayChange;
        int hashCode6 = (hashCode5 + (allDayListener != null ? allDayListener.hashCode() : 0)) * 31;
        ZonedDateTime start = this.start;
        // start and end hash through ZonedDateTime.hashCode, which is consistent with the
        // zone-sensitive equals above.
        int hashCode7 = (hashCode6 + (start != null ? start.hashCode() : 0)) * 31;
        ZonedDateTime end = this.end;
        // Booleans add 1 or 0. With end null, isAllDay true and isValidStartDay false, the result
        // is (hashCode7*31 + 1)*31.
        return ((((hashCode7 + (end != null ? end.hashCode() : 0)) * 31) + (this.isAllDay ? 1 : 0)) * 31) + (this.isValidStartDay ? 1 : 0);
    }

    @Override
    public EventTimeModel onStartDateClick(Function0<Unit> listener) {
        onMutation();
        // onStartDateClick fills listenerDayStartClick, the second callback compared in equals.
        this.listenerDayStartClick = listener;
        return this;
    }

    @Override
    public EventTimeModel onEndDateClick(Function0<Unit> listener) {
        onMutation();
        // onEndDateClick fills listenerTimeEndClick, while onEndDayClick fills
        // listenerDayEndClick.
        this.listenerTimeEndClick = listener;
        return this;
    }

    @Override
    public EventTimeModel onTimeClick(Function0<Unit> listener) {
        onMutation();
        // onTimeClick fills listenerTimeStartClick, the first callback compared in equals.
        this.listenerTimeStartClick = listener;
        return this;
    }

    @Override
    public EventTimeModel start(ZonedDateTime start) {
        // onMutation precedes every write, so changing a model already added is reported rather
        // than applied to a shown row unnoticed.
        onMutation();
        // Written straight to the superclass field that equals, hashCode and toString read.
        this.start = start;
        return this;
    }

    @Override
    public void unbind(EventHolder eventHolder) {
        // The superclass unbind runs before the unbound listener is told.
        super.unbind(eventHolder);
        OnModelUnboundListener<EventTimeModel, EventHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, eventHolder);
        }
    }

    @Override
    public EventTimeModel end(ZonedDateTime end) {
        onMutation();
        // A null end is allowed and compares equal only to another null end.
        this.end = end;
        return this;
    }

    @Override
    public String toString() {
        // Shows both dates and both flags but none of the callbacks.
        return "EventTimeModel_{start=" + this.start + ", end=" + this.end + ", isAllDay=" + this.isAllDay + ", isValidStartDay=" + this.isValidStartDay + "}" + super.toString();
    }

    // Notifies the bound listener, then checks that binding did not mutate the model.
    @Override
    public void handlePostBind(EventHolder eventHolder, int i) {
        OnModelBoundListener<EventTimeModel, EventHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, eventHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EventHolder eventHolder, int i) {
        // Fails if a setter ran after addTo but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Follows super.addTo and ties the model to this controller for the bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public EventTimeModel id(long id) {
        // Narrows the return type so chained calls keep access to the date and time setters.
        super.id(id);
        return this;
    }

    @Override
    public EventTimeModel validStartDay(boolean validStartDay) {
        onMutation();
        // Part of equals and hashCode, so flipping this flag alone is enough to rebind the row.
        this.isValidStartDay = validStartDay;
        return this;
    }

    @Override
    public EventTimeModel onAllDayChanged(Function1<? super Boolean, Unit> listener) {
        onMutation();
        // The all-day callback takes a Boolean, unlike the four no-argument click callbacks.
        this.listenerAllDayChange = listener;
        return this;
    }

    @Override
    public EventTimeModel onEndDayClick(Function0<Unit> listener) {
        onMutation();
        this.listenerDayEndClick = listener;
        return this;
    }
}
