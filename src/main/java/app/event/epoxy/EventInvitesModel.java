package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.EventShare;

import kotlin.Unit;
import holder.EventHolder;
import kotlin.jvm.functions.Function1;

/**
 * List model for the invited layout, bound to an EventHolder. Each setter returns this for
 * chaining.
 */
@SuppressLint("NonConstantResourceId")
public class EventInvitesModel
    extends ShareItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventInvitesModelBuilder {
  /**
   * equals and hashCode count these listeners only by whether they are set, not by which instance
   * is set.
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
    // The share callback and the share are both compared with equals. A null on only one side
    // makes the models unequal.
    if ((actionClick != null) ? !actionClick.equals(that.actionClick) : that.actionClick != null) {
      return false;
    }
    if ((share != null) ? !share.equals(that.share) : that.share != null) {
      return false;
    }
    return true;
  }

  /**
   * Keep in step with equals. Every field checked there is folded in here as 31 * result plus the
   * field's hash, and a null adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actionClick != null ? actionClick.hashCode() : 0);
    result = 31 * result + (share != null ? share.hashCode() : 0);
    return result;
  }

  @Override
  public EventInvitesModel setOnShareSelected(Function1<? super EventShare, Unit> onClick) {
    O0();
    this.actionClick = onClick;
    return this;
  }

  @Override
  protected int C0() {
    return R.layout.layout_event_invited;
  }

  @Override
  public void Z(EventHolder holder, int position) {
    // The bind listener runs first when set; V0 follows in every case.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, holder, position);
    }
    V0("The model was changed during the bind call.", position);
  }

  @Override
  public void s0(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    V0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventInvitesModel I0(long id) {
    super.I0(id);
    return this;
  }

  @Override
  public EventInvitesModel setTitle(CharSequence title) {
    super.J0(title);
    return this;
  }

  @Override
  public EventInvitesModel setShare(EventShare share) {
    O0();
    this.share = share;
    return this;
  }

  @Override
  public void U0(EventHolder holder) {
    // The superclass U0 runs before the unbind listener sees the holder.
    super.U0(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  @Override
  public String toString() {
    // Prints only the share, using its own toString inside the braces, then the superclass text.
    return "EventInvitesModel_{"
        + "item=" + share
        + "}"
        + super.toString();
  }

  @Override
  public void w0(com.airbnb.epoxy.EpoxyController controller) {
    super.w0(controller);
    x0(controller);
  }
}
