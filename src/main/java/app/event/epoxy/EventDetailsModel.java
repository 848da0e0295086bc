/*
 * Models the date-and-time row of an event for an Epoxy list, using layout_event_details_time. It
 * keeps start and end strings, an event name, a subtitle held by the base class, and a timeOnly
 * flag. The setters call onMutation and then store their value. equals and hashCode compare the
 * same five values, so Epoxy rebinds the row only when one of them changes, and the bind-time
 * checks use that hash to catch late edits.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class EventDetailsModel
    extends DateRangeItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventDetailsModelBuilder {
  /**
   * Optional hooks used in handlePostBind and unbind. Equality looks only at whether each one is
   * set.
   */
  private OnModelBoundListener<EventDetailsModel, EventHolder> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventDetailsModel, EventHolder> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventDetailsModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventDetailsModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventDetailsModel() {
  }

  @Override
  public EventDetailsModelBuilder idForBuilder(long id) {
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventDetailsModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventDetailsModel that = (EventDetailsModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The start and end strings are compared with a null-safe equals, so two nulls match and null
    // never matches a value.
    if ((startEvent != null) ? !startEvent.equals(that.startEvent) : that.startEvent != null) {
      return false;
    }
    if ((endEvent != null) ? !endEvent.equals(that.endEvent) : that.endEvent != null) {
      return false;
    }
    if ((eventName != null) ? !eventName.equals(that.eventName) : that.eventName != null) {
      return false;
    }
    // The subtitle is kept in the base class and reached through getSubtitle. setStartEventLabel
    // is what fills it.
    if ((getSubtitle() != null) ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (timeOnly != that.timeOnly) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The hash folds the fields in the order equals checks them. timeOnly adds 1 for true and 0
    // for false, after the value is multiplied by 31.
    result = 31 * result + (startEvent != null ? startEvent.hashCode() : 0);
    result = 31 * result + (endEvent != null ? endEvent.hashCode() : 0);
    result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (timeOnly ? 1 : 0);
    return result;
  }

  @Override
  public EventDetailsModel setStartEventLabel(String startEventLabel) {
    onMutation();
    // The start label is passed to the base setSubtitle, so it shows up under getSubtitle in
    // equals, hashCode and toString, where it is printed as emoji.
    super.setSubtitle(startEventLabel);
    return this;
  }

  @Override
  public EventDetailsModel setEndEvent(String endEvent) {
    onMutation();
    this.endEvent = endEvent;
    return this;
  }

  @Override
  public EventDetailsModel setEventName(String eventName) {
    onMutation();
    this.eventName = eventName;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_details_time;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Comes after the bind listener, so that changes made by the listener during binding fail the
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventDetailsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventDetailsModel setAllDay(boolean isAllDay) {
    onMutation();
    // The isAllDay argument is stored in timeOnly, which equals compares and toString prints as
    // isAllDay.
    this.timeOnly = isAllDay;
    return this;
  }

  @Override
  public String toString() {
    return "EventDetailsModel_{"
        + "startEvent=" + startEvent
        + ", endEvent=" + endEvent
        + ", eventName=" + eventName
        + ", emoji=" + getSubtitle()
        + ", isAllDay=" + timeOnly
        + "}"
        + super.toString();
  }

  @Override
  public EventDetailsModel setStartEvent(String startEvent) {
    onMutation();
    // onMutation is called before the write, so a change made after the model was added is
    // reported.
    this.startEvent = startEvent;
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The base class adds the model first, and then addWithDebugValidation records what the later
    // bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
