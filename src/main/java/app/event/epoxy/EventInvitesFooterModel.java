/*
 * Epoxy list model for the invites footer, inflating layout_event_invited_footer and holding the
 * add callback actionAdd from AddItem. InvitedFooterModelBuilder lets callers chain setId and
 * setAction before the model is added, and setAction passes through onMutation. The callback takes
 * part in equals and hashCode, so whether a fresh callback object makes the row count as changed
 * depends on how that object defines equals.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class EventInvitesFooterModel extends AddItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, InvitedFooterModelBuilder {
  /**
   * Listener slots compared and hashed only by null-ness.
   */
  private OnModelBoundListener<EventInvitesFooterModel, EventHolder> bindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventInvitesFooterModel, EventHolder> unbindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventInvitesFooterModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventInvitesFooterModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_invited_footer;
  }

  @Override
  public InvitedFooterModelBuilder setId(long id) {
    // Forwards to id(long), which returns this model.
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventInvitesFooterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventInvitesFooterModel that = (EventInvitesFooterModel) o;
    // Listener identity is ignored, and only whether each one is present matters.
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
    // A null actionAdd equals only a null actionAdd, and otherwise the callback's own equals
    // decides.
    kotlin.jvm.functions.Function0<Unit> _actionAdd = actionAdd;
    if (_actionAdd != null ? !_actionAdd.equals(that.actionAdd) : that.actionAdd != null) {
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
    // The callback's hashCode, or 0 when null, is the last step. With no listeners and a null
    // callback the result is super.hashCode() * 31^5, wrapping on overflow.
    result = 31 * result + (actionAdd != null ? actionAdd.hashCode() : 0);
    return result;
  }

  @Override
  public EventInvitesFooterModel setAction(kotlin.jvm.functions.Function0<Unit> action) {
    // onMutation() runs before actionAdd changes.
    onMutation();
    // onMutation comes first, so a write rejected after addTo leaves the old callback in place.
    this.actionAdd = action;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    if (bindListener_EpoxyGeneratedModel != null) {
      // The optional bind listener runs before the hash check.
      bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object,
      int position) {
    // A hash mismatch here means setAction ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventInvitesFooterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    // Base unbind first, then the optional listener.
    super.unbind(holder);
    if (unbindListener_EpoxyGeneratedModel != null) {
      unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Prints only the label and the base model's string, not the callback.
    return "EventInvitesFooterModel_{}" + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Adds the model, then records the hash that later bind checks compare against.
    addWithDebugValidation(modelCollector);
  }
}
