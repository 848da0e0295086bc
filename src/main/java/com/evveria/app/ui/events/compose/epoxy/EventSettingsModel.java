package com.evveria.app.ui.events.compose.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.ReminderValue;

import kotlin.Unit;

import le.c_2;

import kotlin.jvm.functions.Function0;

/**
 * Model for the layout_event_compose_settings layout. Equality covers both click listeners, the
 * reminder and the repeat text, plus whether each of the four bound, unbound and visibility
 * listeners is set.
 */
public class EventSettingsModel extends ReminderModel implements GeneratedModel<c_2>, EventSettingsModelBuilder {
    private OnModelBoundListener<EventSettingsModel, c_2> boundListener;
    private OnModelUnboundListener<EventSettingsModel, c_2> unboundListener;
    private OnModelVisibilityStateChangedListener<EventSettingsModel, c_2> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventSettingsModel, c_2> visibilityStateChangedListener;

    @Override
    protected int C0() {
        return R.layout.layout_event_compose_settings;
    }

    @Override
    public EventSettingsModelBuilder id(long id) {
        return I0(id);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventSettingsModel) || !super.equals(obj)) {
            return false;
        }
        EventSettingsModel eventSettingsModel = (EventSettingsModel) obj;
        // Only whether these four listeners are set is compared. hashCode mirrors this with a 1 or
        // 0 for each.
        if ((this.boundListener == null) != (eventSettingsModel.boundListener == null) || (this.unboundListener == null) != (eventSettingsModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventSettingsModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventSettingsModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // listenerReminder holds the listener passed to onSettingsClick. A null value matches only
        // null.
        Function0<Unit> reminderListener = this.listenerReminder;
        if (reminderListener == null ? eventSettingsModel.listenerReminder != null : !reminderListener.equals(eventSettingsModel.listenerReminder)) {
            return false;
        }
        // listenerRepeat holds the listener passed to onRepeatRuleClick.
        Function0<Unit> repeatListener = this.listenerRepeat;
        if (repeatListener == null ? eventSettingsModel.listenerRepeat != null : !repeatListener.equals(eventSettingsModel.listenerRepeat)) {
            return false;
        }
        // The reminder is compared with ReminderValue.equals. A null reminder equals only another
        // null.
        if (getReminder() == null ? eventSettingsModel.getReminder() != null : !getReminder().equals(eventSettingsModel.getReminder())) {
            return false;
        }
        return getRepeatText() == null ? eventSettingsModel.getRepeatText() == null : getRepeatText().equals(eventSettingsModel.getRepeatText());
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() equal to 0 and only boundListener set, this is 31^4 =
        // 923521. Overflow wraps silently.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31;
        Function0<Unit> reminderListener = this.listenerReminder;
        int hashCode2 = (hashCode + (reminderListener != null ? reminderListener.hashCode() : 0)) * 31;
        Function0<Unit> repeatListener = this.listenerRepeat;
        // Each field equals compares is folded in here, so two equal models always produce equal
        // hashes.
        return ((((hashCode2 + (repeatListener != null ? repeatListener.hashCode() : 0)) * 31) + (getReminder() != null ? getReminder().hashCode() : 0)) * 31) + (getRepeatText() != null ? getRepeatText().hashCode() : 0);
    }

    // Notifies the bound listener, then checks that binding did not mutate the model.
    @Override
    public void Z(c_2 eventHolder, int i) {
        OnModelBoundListener<EventSettingsModel, c_2> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, eventHolder, i);
        }
        V0("The model was changed during the bind call.", i);
    }

    @Override
    public void s0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, c_2 eventHolder, int i) {
        // Runs the same check as Z but before binding. viewHolder is not used.
        V0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EventSettingsModel I0(long id) {
        super.I0(id);
        return this;
    }

    @Override
    public EventSettingsModel onSettingsClick(Function0<Unit> listener) {
        // O0 runs before the field changes, as in every setter of this class.
        O0();
        this.listenerReminder = listener;
        return this;
    }

    @Override
    public EventSettingsModel onRepeatRuleClick(Function0<Unit> listener) {
        O0();
        this.listenerRepeat = listener;
        return this;
    }

    @Override
    public EventSettingsModel reminder(ReminderValue reminderValue) {
        O0();
        super.setReminder(reminderValue);
        return this;
    }

    public String toString() {
        return "EventSettingsModel_{reminder=" + getReminder() + ", repeatRule=" + getRepeatText() + "}" + super.toString();
    }

    @Override
    public EventSettingsModel repeatRule(String repeatRule) {
        O0();
        // The value is stored as the repeat text, which toString labels repeatRule.
        super.setRepeatText(repeatRule);
        return this;
    }

    @Override
    public void U0(c_2 eventHolder) {
        // super.U0 finishes before the unbound listener is called.
        super.U0(eventHolder);
        OnModelUnboundListener<EventSettingsModel, c_2> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, eventHolder);
        }
    }

    @Override
    public void w0(com.airbnb.epoxy.EpoxyController controller) {
        super.w0(controller);
        x0(controller);
    }
}
