/*
 * Wraps the reminder and repeat settings row of the event compose list as an Epoxy model,
 * extending ReminderItemBinder with listener slots and the settings layout. It holds four inputs.
 * The reminder value and the repeat label go through superclass accessors, and two click functions
 * sit in the fields listenerReminder and listenerRepeat. Each setter calls onMutation and then
 * stores its value. addTo records the model, and the bind hooks confirm that its hash is
 * unchanged, so every input must be set before adding. equals and hashCode cover all four inputs,
 * so a new reminder or label makes Epoxy rebind the row.
 */
package app.event.compose2;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.evveria.app.data.event.ReminderValue;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class EventSettingsEditModel extends ReminderItemBinder implements GeneratedModel<EventHolder>, SettingsEditModelBuilder {
    private OnModelBoundListener<EventSettingsEditModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventSettingsEditModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventSettingsEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventSettingsEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    public SettingsEditModelBuilder setId(long id) {
        // Goes through id(long) so the builder and Epoxy chain share one id setter.
        return id(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventSettingsEditModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventSettingsEditModel eventSettingsEditModel = (EventSettingsEditModel) o;
        // Listeners are compared by presence only.
        if ((this.boundListener == null) != (eventSettingsEditModel.boundListener == null) || (this.unboundListener == null) != (eventSettingsEditModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventSettingsEditModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventSettingsEditModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // Each click function is compared with its own equals, so swapping in a different function
        // object can count as a change.
        if (this.listenerReminder != null ? !this.listenerReminder.equals(eventSettingsEditModel.listenerReminder) : eventSettingsEditModel.listenerReminder != null) {
            return false;
        }
        if (this.listenerRepeat != null ? !this.listenerRepeat.equals(eventSettingsEditModel.listenerRepeat) : eventSettingsEditModel.listenerRepeat != null) {
            return false;
        }
        // The reminder uses ReminderValue's own equals, and null matches only null.
        if (getReminder() != null ? !getReminder().equals(eventSettingsEditModel.getReminder()) : eventSettingsEditModel.getReminder() != null) {
            return false;
        }
        // The repeat label is compared as text, so the same rule under a different label reads as
        // a change.
        if (getRepeatLabel() != null ? !getRepeatLabel().equals(eventSettingsEditModel.getRepeatLabel()) : eventSettingsEditModel.getRepeatLabel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Eight base-31 steps after super.hashCode(), wrapping on int overflow, with listener
        // slots as 0 or 1. The repeat label is added last, so with super.hashCode() of 0 and
        // everything else null, the result is exactly the label's hash.
        return (((((((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.listenerReminder != null ? this.listenerReminder.hashCode() : 0)) * 31) + (this.listenerRepeat != null ? this.listenerRepeat.hashCode() : 0)) * 31) + (getReminder() != null ? getReminder().hashCode() : 0)) * 31) + (getRepeatLabel() != null ? getRepeatLabel().hashCode() : 0);
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so changes inside that callback also fail the hash check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        // Raises this message if a setter ran between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // Prints the stored repeat label under the key repeatRule, matching the builder setter's
        // name.
        return "EventSettingsEditModel_{reminder=" + getReminder() + ", repeatRule=" + getRepeatLabel() + "}" + super.toString();
    }

    @Override
    public EventSettingsEditModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return com.muehlemann.evveria.app.R.layout.layout_event_compose_settings;
    }

    @Override
    public EventSettingsEditModel setOnReminderClick(Function0<Unit> listener) {
        // Mutation check first, so an added model is rejected before the reminder click function
        // changes.
        onMutation();
        this.listenerReminder = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after super.addTo, which the bind hooks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public EventSettingsEditModel setOnRepeatRuleClick(Function0<Unit> listener) {
        onMutation();
        // Stores the repeat click function after the same mutation check.
        this.listenerRepeat = listener;
        return this;
    }

    @Override
    public EventSettingsEditModel reminder(ReminderValue reminder) {
        onMutation();
        // Stored through the superclass setter so getReminder, equals and toString all see the new
        // value.
        super.setReminder(reminder);
        return this;
    }

    @Override
    public EventSettingsEditModel setRepeatRule(String repeatRule) {
        onMutation();
        // The builder names this a repeat rule, but it is stored as the repeat label, which is
        // what getRepeatLabel and equals read back.
        super.setRepeatLabel(repeatRule);
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        super.unbind(holder);
        // Called only after the superclass unbind has run.
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }
}
