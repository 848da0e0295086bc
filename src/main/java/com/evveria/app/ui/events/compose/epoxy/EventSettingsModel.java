/*
 * Configures the Epoxy row for an event's reminder and repeat settings. It adds to ReminderModel
 * chainable setters for the id, a ReminderValue, the repeat text and two click callbacks. Each
 * setter calls onMutation before writing, and addTo registers the model with a controller.
 * handlePreBind and handlePostBind fail if the model differs from its state when added, so equals
 * and hashCode cover every field a setter writes. The four lifecycle listeners count only by
 * whether they are set.
 */
package com.evveria.app.ui.events.compose.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.ReminderValue;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function0;

public class EventSettingsModel extends ReminderModel implements GeneratedModel<EventHolder>, EventSettingsModelBuilder {
    /**
     * Lifecycle callbacks. Equality and hashing see only whether each one is null.
     */
    private OnModelBoundListener<EventSettingsModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventSettingsModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventSettingsModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventSettingsModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_compose_settings;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // ReminderModel's own equality must hold before the fields here are checked.
        if (!(obj instanceof EventSettingsModel) || !super.equals(obj)) {
            return false;
        }
        EventSettingsModel eventSettingsModel = (EventSettingsModel) obj;
        // Presence only: two different non-null bound listeners pass this check.
        if ((this.boundListener == null) != (eventSettingsModel.boundListener == null) || (this.unboundListener == null) != (eventSettingsModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventSettingsModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventSettingsModel.visibilityStateChangedListener == null)) {
            return false;
        }
        Function0<Unit> reminderListener = this.listenerReminder;
        // A Kotlin lambda without its own equals matches only itself, so a fresh click lambda on
        // each build makes the models unequal and forces a rebind.
        if (reminderListener == null ? eventSettingsModel.listenerReminder != null : !reminderListener.equals(eventSettingsModel.listenerReminder)) {
            return false;
        }
        Function0<Unit> repeatListener = this.listenerRepeat;
        if (repeatListener == null ? eventSettingsModel.listenerRepeat != null : !repeatListener.equals(eventSettingsModel.listenerRepeat)) {
            return false;
        }
        // Defers to ReminderValue.equals, so that type's idea of equality decides when a reminder
        // change causes a rebind.
        if (getReminder() == null ? eventSettingsModel.getReminder() != null : !getReminder().equals(eventSettingsModel.getReminder())) {
            return false;
        }
        // Null repeat text is equal only to null, not to an empty string.
        return getRepeatText() == null ? eventSettingsModel.getRepeatText() == null : getRepeatText().equals(eventSettingsModel.getRepeatText());
    }

    @Override
    public int hashCode() {
        // Each lifecycle listener adds 1 or 0 before the next multiply by 31. With h =
        // super.hashCode() and none set, this prefix is h*31^5, wrapping on int overflow.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31;
        Function0<Unit> reminderListener = this.listenerReminder;
        int hashCode2 = (hashCode + (reminderListener != null ? reminderListener.hashCode() : 0)) * 31;
        Function0<Unit> repeatListener = this.listenerRepeat;
        // Folds in the repeat callback, the reminder and the repeat text in the same order as
        // equals. With all three null, the result is hashCode2*31^2.
        return ((((hashCode2 + (repeatListener != null ? repeatListener.hashCode() : 0)) * 31) + (getReminder() != null ? getReminder().hashCode() : 0)) * 31) + (getRepeatText() != null ? getRepeatText().hashCode() : 0);
    }

    // Notifies the bound listener, then checks that binding did not mutate the model.
    @Override
    public void handlePostBind(EventHolder eventHolder, int i) {
        OnModelBoundListener<EventSettingsModel, EventHolder> listener = this.boundListener;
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
    public EventSettingsModel id(long id) {
        // Narrows the return type so chaining can continue into the settings setters.
        super.id(id);
        return this;
    }

    @Override
    public EventSettingsModel onSettingsClick(Function0<Unit> listener) {
        // onMutation precedes each write, so changing a model already added to a controller is
        // reported rather than applied unseen.
        onMutation();
        // onSettingsClick fills listenerReminder; the repeat-rule click goes to listenerRepeat
        // below.
        this.listenerReminder = listener;
        return this;
    }

    @Override
    public EventSettingsModel onRepeatRuleClick(Function0<Unit> listener) {
        onMutation();
        this.listenerRepeat = listener;
        return this;
    }

    @Override
    public EventSettingsModel reminder(ReminderValue reminderValue) {
        onMutation();
        // Uses the superclass setter, so getReminder in equals, hashCode and toString returns the
        // value stored here.
        super.setReminder(reminderValue);
        return this;
    }

    public String toString() {
        // Prints the repeat text under the label repeatRule, matching the setter's name.
        return "EventSettingsModel_{reminder=" + getReminder() + ", repeatRule=" + getRepeatText() + "}" + super.toString();
    }

    @Override
    public EventSettingsModel repeatRule(String repeatRule) {
        onMutation();
        // Stored through setRepeatText and read back by getRepeatText in equals, hashCode and
        // toString.
        super.setRepeatText(repeatRule);
        return this;
    }

    @Override
    public void unbind(EventHolder eventHolder) {
        // The superclass unbind completes before the unbound listener is called.
        super.unbind(eventHolder);
        OnModelUnboundListener<EventSettingsModel, EventHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, eventHolder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo to tie the model to this controller for the later bind checks.
        addWithDebugValidation(controller);
    }
}
