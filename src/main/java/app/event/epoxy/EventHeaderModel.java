/*
 * Epoxy list model for a header row, inflating layout_event_header and holding only a string
 * resource id in textRes from LabelItem. setTitlesRes stores that id and setId forwards to id, and
 * both return the model so EventHeaderModelBuilder calls can be chained. Equality and hashing
 * cover textRes plus whether each listener is set. The hooks around binding recheck that hash
 * against the one recorded in addTo.
 */
package app.event.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

public class EventHeaderModel extends LabelItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventHeaderModelBuilder {
  /**
   * Listener slots that count in equality only as set or unset.
   */
  private OnModelBoundListener<EventHeaderModel, EventHolder> bindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventHeaderModel, EventHolder> unbindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventHeaderModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventHeaderModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_header;
  }

  @Override
  public EventHeaderModelBuilder setId(long id) {
    // Forwards to id(long), whose return is this model.
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventHeaderModel that = (EventHeaderModel) o;
    if ((bindListener_EpoxyGeneratedModel == null) != (that.bindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_EpoxyGeneratedModel == null) != (that.unbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_EpoxyGeneratedModel == null) != (that.visibilityStateListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_EpoxyGeneratedModel == null) != (that.visibilityListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    // textRes is the only data field compared, so two headers with the same resource id are equal.
    if (textRes != that.textRes) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
    // Example with base hash 1, no listeners and textRes 5: 923521 after the listener steps, then
    // 923521 * 31 + 5 = 28629156.
    result = 31 * result + textRes;
    return result;
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    if (bindListener_EpoxyGeneratedModel != null) {
      // Runs the optional bind listener before the during-bind hash check.
      bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object,
      int position) {
    // Detects a setTitlesRes call made after addTo and before bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventHeaderModel setTitlesRes(int titlesId) {
    // onMutation() runs before textRes is written.
    onMutation();
    // The int is stored as given, with no check made here that it names a string resource.
    this.textRes = titlesId;
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    // Base unbind runs before the optional unbind listener.
    super.unbind(holder);
    if (unbindListener_EpoxyGeneratedModel != null) {
      unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Prints textRes under the label titlesId.
    return "EventHeaderModel_{" + "titlesId=" + textRes + "}" + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash baseline after adding, so it covers the textRes value set before this call.
    addWithDebugValidation(modelCollector);
  }
}
