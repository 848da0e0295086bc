/*
 * Models one invited-share row for an Epoxy list, using layout_event_invited. It keeps an
 * EventShare and a callback that receives an EventShare, each written by a setter that calls
 * onMutation first. setTitle sets no field: it gives its text to the base id method, so the title
 * decides the row's Epoxy id. equals and hashCode compare the share and the callback, so Epoxy
 * rebinds the row when either one changes.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.EventShare;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventInvitesModel
    extends ShareItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventInvitesModelBuilder {
  /**
   * Optional lifecycle hooks. equals and hashCode take account only of whether each is set.
   */
  private OnModelBoundListener<EventInvitesModel, EventHolder> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventInvitesModel, EventHolder> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventInvitesModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventInvitesModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventInvitesModel() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventInvitesModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventInvitesModel that = (EventInvitesModel) o;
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
    // The callback is compared by its own equals, so a fresh function object on each build makes
    // the row unequal unless that equals says otherwise.
    if ((actionClick != null) ? !actionClick.equals(that.actionClick) : that.actionClick != null) {
      return false;
    }
    // The share is compared with EventShare's equals, so whether an updated share rebinds the row
    // depends on that method.
    if ((share != null) ? !share.equals(that.share) : that.share != null) {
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
    // Every step multiplies by 31 and adds a term. The callback's hash comes before the share's,
    // in the same order as equals.
    result = 31 * result + (actionClick != null ? actionClick.hashCode() : 0);
    result = 31 * result + (share != null ? share.hashCode() : 0);
    return result;
  }

  @Override
  public EventInvitesModel setOnShareSelected(Function1<? super EventShare, Unit> onClick) {
    onMutation();
    // onMutation runs before the write, so a callback changed after the model was added is
    // reported.
    this.actionClick = onClick;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_invited;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bind listener, so a listener that changes the model during binding is
    // detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventInvitesModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventInvitesModel setTitle(CharSequence title) {
    // Passes the title to the base id method, which turns the character sequence into the model's
    // long id, so two models given the same title get the same id.
    super.id(title);
    return this;
  }

  @Override
  public EventInvitesModel setShare(EventShare share) {
    onMutation();
    // The share is what equals compares and toString prints as item.
    this.share = share;
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    super.unbind(holder);
    // The listener is notified only after the base unbind has run.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "EventInvitesModel_{"
        + "item=" + share
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The base add comes first, then addWithDebugValidation records the state used by the pre-bind
    // and post-bind checks.
    addWithDebugValidation(controller);
  }
}
