/*
 * Wraps the start and end time row of the event compose list as an Epoxy model on top of
 * EventTimeItemBinder. It writes directly into superclass fields: start and end ZonedDateTime
 * values, the allDay flag, the showSubValue flag and five click or change functions. Every setter
 * calls onMutation before writing. addTo records the model, and the pre-bind and post-bind hooks
 * check that the hash still matches, so the whole builder chain has to finish before the model is
 * added. equals and hashCode take in all nine values, so moving a time or toggling all-day makes
 * Epoxy treat the row as changed.
 */
package app.event.compose2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.threeten.bp.ZonedDateTime;
import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class EventTimeEditModel extends EventTimeItemBinder implements GeneratedModel<EventHolder>, TimeEditModelBuilder {
    private OnModelBoundListener<EventTimeEditModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventTimeEditModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventTimeEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventTimeEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Picks the time row layout, which the superclass binds into the holder.
        return com.muehlemann.evveria.app.R.layout.layout_event_compose_time;
    }

    @Override
    public EventTimeEditModel setOnStartDayClick(Function0<Unit> listenerTimeEndClick) {
        // Mutation check before the write, as in every setter here.
        onMutation();
        this.listenerTimeEndClick = listenerTimeEndClick;
        return this;
    }

    @Override
    public EventTimeEditModel setOnStartClick(Function0<Unit> listenerTimeStartClick) {
        onMutation();
        // Stores the start-time click function in the field that equals and hashCode read as
        // listenerTimeStartClick.
        this.listenerTimeStartClick = listenerTimeStartClick;
        return this;
    }

    @Override
    public EventTimeEditModel setStart(ZonedDateTime start) {
        onMutation();
        // Stored as given, with no conversion. ZonedDateTime equality includes the zone, so the
        // same instant in another zone counts as a change.
        this.start = start;
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public TimeEditModelBuilder setId(long id) {
        // Goes through id(long) so the builder and Epoxy chain share one id setter.
        return id(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventTimeEditModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventTimeEditModel eventTimeEditModel = (EventTimeEditModel) o;
        // Listeners are compared by presence only.
        if ((this.boundListener == null) != (eventTimeEditModel.boundListener == null) || (this.unboundListener == null) != (eventTimeEditModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventTimeEditModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventTimeEditModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // Each function is compared with its own equals, so a new function object that doesn't
        // report equal makes the models differ.
        if (this.listenerTimeStartClick != null ? !this.listenerTimeStartClick.equals(eventTimeEditModel.listenerTimeStartClick) : eventTimeEditModel.listenerTimeStartClick != null) {
            return false;
        }
        if (this.listenerDayStartClick != null ? !this.listenerDayStartClick.equals(eventTimeEditModel.listenerDayStartClick) : eventTimeEditModel.listenerDayStartClick != null) {
            return false;
        }
        if (this.listenerTimeEndClick != null ? !this.listenerTimeEndClick.equals(eventTimeEditModel.listenerTimeEndClick) : eventTimeEditModel.listenerTimeEndClick != null) {
            return false;
        }
        if (this.listenerDayEndClick != null ? !this.listenerDayEndClick.equals(eventTimeEditModel.listenerDayEndClick) : eventTimeEditModel.listenerDayEndClick != null) {
            return false;
        }
        if (this.listenerAllDayChange != null ? !this.listenerAllDayChange.equals(eventTimeEditModel.listenerAllDayChange) : eventTimeEditModel.listenerAllDayChange != null) {
            return false;
        }
        // Null start or end values match only null, and non-null values compare date-time, offset
        // and zone.
        if (this.start != null ? !this.start.equals(eventTimeEditModel.start) : eventTimeEditModel.start != null) {
            return false;
        }
        if (this.end != null ? !this.end.equals(eventTimeEditModel.end) : eventTimeEditModel.end != null) {
            return false;
        }
        // The flags are mapped to 1 or 0 and compared, which is the same as comparing the booleans
        // directly.
        if ((this.allDay ? 1 : 0) != (eventTimeEditModel.allDay ? 1 : 0)) {
            return false;
        }
        if ((this.showSubValue ? 1 : 0) != (eventTimeEditModel.showSubValue ? 1 : 0)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i starts as the presence flag for visibilityStateChangedListener and is cleared to 0
        // below when that listener is null. i2 holds end's hash, or 0 when end is null.
        int i = 1;
        int i2 = 0;
        int hashCode = ((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        if (this.visibilityStateChangedListener == null) {
            i = 0;
        }
        // i is reused as the running hash through the five functions and start, then multiplied by
        // 31 ready for end.
        i = (((((((((((((hashCode + i) * 31) + (this.listenerTimeStartClick != null ? this.listenerTimeStartClick.hashCode() : 0)) * 31) + (this.listenerDayStartClick != null ? this.listenerDayStartClick.hashCode() : 0)) * 31) + (this.listenerTimeEndClick != null ? this.listenerTimeEndClick.hashCode() : 0)) * 31) + (this.listenerDayEndClick != null ? this.listenerDayEndClick.hashCode() : 0)) * 31) + (this.listenerAllDayChange != null ? this.listenerAllDayChange.hashCode() : 0)) * 31) + (this.start != null ? this.start.hashCode() : 0)) * 31;
        if (this.end != null) {
            i2 = this.end.hashCode();
        }
        // The flags are added last as 0 or 1. For example, with running value R, allDay true and
        // showSubValue false, the result is (R*31+1)*31+0, which is 961R+31, wrapping on overflow.
        return ((((i + i2) * 31) + (this.allDay ? 1 : 0)) * 31) + (this.showSubValue ? 1 : 0);
    }

    @Override
    public EventTimeEditModel setEnd(ZonedDateTime end) {
        onMutation();
        this.end = end;
        return this;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so edits made inside that callback also fail the hash
        // check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        // Raises this message if a setter ran between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // Prints showSubValue under the label isValidStartDay, the name its builder setter uses.
        return "EventTimeEditModel_{start=" + this.start + ", end=" + this.end + ", isAllDay=" + this.allDay + ", isValidStartDay=" + this.showSubValue + "}" + super.toString();
    }

    @Override
    public EventTimeEditModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EventTimeEditModel setAllDay(boolean allDay) {
        onMutation();
        // Stored directly, and it joins both equals and the hash as 1 or 0.
        this.allDay = allDay;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state after super.addTo for the bind hooks to compare.
        addWithDebugValidation(controller);
    }

    @Override
    public EventTimeEditModel setValidStartDay(boolean isValidStartDay) {
        onMutation();
        // The builder calls this start-day validity, but it is stored as showSubValue, which
        // equals, hashCode and toString read.
        this.showSubValue = isValidStartDay;
        return this;
    }

    @Override
    public EventTimeEditModel setOnAllDayChanged(Function1<? super Boolean, Unit> listenerAllDayChange) {
        onMutation();
        // This callback receives the new Boolean state, unlike the no-argument click functions.
        this.listenerAllDayChange = listenerAllDayChange;
        return this;
    }

    @Override
    public EventTimeEditModel setOnDayEndClick(Function0<Unit> listenerDayEndClick) {
        onMutation();
        // Stored after the mutation check, like the other functions.
        this.listenerDayEndClick = listenerDayEndClick;
        return this;
    }

    @Override
    public EventTimeEditModel setOnEndClick(Function0<Unit> listenerDayStartClick) {
        onMutation();
        this.listenerDayStartClick = listenerDayStartClick;
        return this;
    }
}
