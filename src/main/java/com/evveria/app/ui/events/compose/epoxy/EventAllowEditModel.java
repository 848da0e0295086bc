/*
 * Epoxy model for the allow-edit row, built on AllDayModel with the allow-edit layout and
 * reachable through the EventAllowEditModelBuilder interface. It keeps the flag in checked and the
 * change callback in allowChange. The setters call onMutation before writing, and equals and
 * hashCode include both fields, so Epoxy's add, pre-bind and post-bind checks can spot a change
 * made after the model was added to a controller. The four listener fields count in equality only
 * by whether they are set.
 */
package com.evveria.app.ui.events.compose.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventAllowEditModel extends AllDayModel implements GeneratedModel<EventHolder>, EventAllowEditModelBuilder {
  private OnModelBoundListener<EventAllowEditModel, EventHolder> boundListener;
  private OnModelUnboundListener<EventAllowEditModel, EventHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<EventAllowEditModel, EventHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<EventAllowEditModel, EventHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_allow_edit;
  }

  @Override
  public void unbind(EventHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventAllowEditModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventAllowEditModelBuilder setId(long id) {
    id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state at add time for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public EventAllowEditModel setAllowEdit(boolean isAllowEdit) {
    onMutation();
    // The flag is stored in the inherited checked field, which equals, hashCode and toString read.
    checked = isAllowEdit;
    return this;
  }

  @Override
  public EventAllowEditModel setOnAllowEditChanged(
      Function1<? super Boolean, Unit> isAllowEditChanged) {
    onMutation();
    this.allowChange = isAllowEditChanged;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventHolder object, int position) {
    // Runs before binding; a setter called between adding and binding changes the hash and fails
    // this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventAllowEditModel)) return false;
    if (!super.equals(o)) return false;
    EventAllowEditModel that = (EventAllowEditModel) o;
    // Only the presence of each listener is compared, not the listener itself.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (allowChange != null ? !allowChange.equals(that.allowChange) : that.allowChange != null) {
      return false;
    }
    // checked is compared last and adds 1 or 0 to the hash, so flipping it after adding shows up
    // in the bind checks.
    if (checked != that.checked) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (allowChange != null ? allowChange.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyAllowEditModel_{"
        + "isAllowEdit=" + checked
        + "}"
        + super.toString();
  }
}
