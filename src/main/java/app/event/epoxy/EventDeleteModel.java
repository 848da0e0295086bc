/*
 * Models the delete row of the event screen for an Epoxy list. Its one piece of state is the
 * delete callback, and it inflates layout_event_delete. The setter calls onMutation so that Epoxy
 * notices a change made after the model was added. equals and hashCode include the callback and
 * whether each listener is present, and Epoxy uses them when diffing to decide whether the row
 * must be rebound.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class EventDeleteModel
    extends DeleteItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventDeleteModelBuilder {
  /**
   * Optional hooks called from handlePostBind and unbind. Only whether each one is set affects
   * equality and the hash.
   */
  private OnModelBoundListener<EventDeleteModel, EventHolder> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventDeleteModel, EventHolder> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventDeleteModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventDeleteModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventDeleteModel() {
  }

  @Override
  public EventDeleteModelBuilder idForBuilder(long id) {
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventDeleteModel)) {
      return false;
    }
    // The base comparison of id, layout and shown state must pass before the callback is compared.
    if (!super.equals(o)) {
      return false;
    }
    EventDeleteModel that = (EventDeleteModel) o;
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
    // The callback is compared with its own equals. Two separate function objects count as
    // different unless their equals says otherwise, and then Epoxy treats the row as changed.
    if ((actionDelete != null) ? !actionDelete.equals(that.actionDelete) : that.actionDelete != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 when set and 0 otherwise. Each step multiplies the running value by 31, so
    // the order of terms here changes the result.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actionDelete != null ? actionDelete.hashCode() : 0);
    return result;
  }

  @Override
  public EventDeleteModel setOnDeleteClick(Function0<Unit> onDelete) {
    // Must come before the field write, so that a change to a model already added is reported
    // instead of applied.
    onMutation();
    this.actionDelete = onDelete;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_delete;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bind listener, so a listener that changes the model during binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventDeleteModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    // The base unbind runs before the optional listener is told.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "EventDeleteModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The base class adds the model, and addWithDebugValidation then records the state that the
    // pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }
}
