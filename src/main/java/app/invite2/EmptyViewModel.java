/*
 * Epoxy model for the empty-list view, holding a message text and a progress flag from its parent.
 * Setters call onMutation before writing so a change to an already added model is flagged, and the
 * pre-bind and post-bind hooks check that the state has not changed since the model was added.
 * equals and hashCode, which Epoxy uses to diff models, compare the flag and message but only
 * whether each of the four listener slots is set.
 */
package app.invite2;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class EmptyViewModel extends BaseListFragment
    implements GeneratedModel<EventHolder>, EmptyViewModelBuilder {
  private OnModelUnboundListener<EmptyViewModel, EventHolder> modelUnboundListener;
  private OnModelVisibilityStateChangedListener<EmptyViewModel, EventHolder> visibilityStateChangedListener;
  private OnModelBoundListener<EmptyViewModel, EventHolder> modelBoundListener;
  private OnModelVisibilityChangedListener<EmptyViewModel, EventHolder> visibilityChangedListener;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyViewModel)) return false;
    if (!super.equals(o)) return false;
    EmptyViewModel that = (EmptyViewModel) o;
    // Listeners are compared by presence only, so two models holding different non-null listeners
    // still count as equal.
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
    if (loading != that.loading) return false;
    if (getEmptyMessage() != null ? !getEmptyMessage().equals(that.getEmptyMessage()) : that.getEmptyMessage() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only check in equals; with only a bound
    // listener set, this step gives 31 * super.hashCode() + 1.
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (loading ? 1 : 0);
    result = 31 * result + (getEmptyMessage() != null ? getEmptyMessage().hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    // The bound listener runs before validation, so a listener that changes the model fails the
    // check on the next line.
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel,
      EventHolder object, int position) {
    // Only validation runs before bind; no listener is called at this stage.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public EmptyViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyViewModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyViewModel setIsProgress(boolean isProgress) {
    // onMutation comes before the write, so a model already added to a controller is flagged
    // before its state changes.
    super.onMutation();
    this.loading = isProgress;
    return this;
  }

  @Override
  public EmptyViewModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyViewModel text(String text) {
    super.onMutation();
    // Stored through the parent's setter and read back through getEmptyMessage in equals, hashCode
    // and toString.
    super.setEmptyMessage(text);
    return this;
  }

  @Override
  public void unbind(EventHolder object) {
    super.unbind(object);
    // The unbound listener runs only after the parent has finished unbinding the holder.
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_empty_view;
  }

  @Override
  public String toString() {
    return "EmptyModel_{"
        + "isProgress=" + loading
        + ", text=" + getEmptyMessage()
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // The model is added first; addWithDebugValidation then checks it was not added twice and
    // records the state that the bind-time checks compare against.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }
}
