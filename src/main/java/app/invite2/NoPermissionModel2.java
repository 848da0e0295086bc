/*
 * Epoxy model for the no-permission row, whose only state of its own is the click callback held in
 * NoPermissionModel. onClick calls onMutation before storing the callback and returns the model
 * for chaining. addTo records the model's state when it is added, the pre-bind and post-bind hooks
 * check that state is unchanged, and equals and hashCode compare the callback plus only whether
 * each listener slot is set.
 */
package app.invite2;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class NoPermissionModel2 extends NoPermissionModel
    implements GeneratedModel<EventHolder>, NoPermissionModelBuilder {
  private OnModelUnboundListener<NoPermissionModel2, EventHolder> modelUnboundListener;
  private OnModelVisibilityStateChangedListener<NoPermissionModel2, EventHolder> visibilityStateChangedListener;
  private OnModelBoundListener<NoPermissionModel2, EventHolder> modelBoundListener;
  private OnModelVisibilityChangedListener<NoPermissionModel2, EventHolder> visibilityChangedListener;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoPermissionModel2)) return false;
    if (!super.equals(o)) return false;
    NoPermissionModel2 that = (NoPermissionModel2) o;
    // Presence-only comparison: different non-null listeners do not make two models unequal.
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The callback is compared with its own equals, which for most lambdas is reference identity,
    // so passing a new lambda on each rebuild makes the model differ and forces a rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Hashes the callback the same way equals compares it, so equal models always hash alike.
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public NoPermissionModel2 onClick(Function0<Unit> clickListener) {
    // Flags a mutation of an already added model before the callback is replaced.
    super.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    if (modelBoundListener != null) {
      // The bound listener runs first, so any change it makes is caught by the validation that
      // follows.
      modelBoundListener.onModelBound(this, object, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel,
      EventHolder object, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public NoPermissionModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoPermissionModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoPermissionModel2 spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(EventHolder object) {
    // The parent unbinds the holder before the unbound listener is told.
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_no_permission;
  }

  @Override
  public String toString() {
    // Prints no fields of its own, only the label followed by the parent's description.
    return "NoPermissionModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // Adds to the controller first, then checks for duplicate adds and records the state that the
    // bind hooks compare against.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }
}
