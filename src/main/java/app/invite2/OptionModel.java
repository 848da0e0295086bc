/*
 * Epoxy model for an option row with a label, an icon resource id and a click callback, all fields
 * inherited from IconButtonItem. Each setter calls onMutation, stores its value and returns the
 * model so calls chain. equals and hashCode cover the three values plus whether each listener slot
 * is set, and addTo together with the bind hooks checks that the state does not change after the
 * model is added.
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
public class OptionModel extends IconButtonItem implements GeneratedModel<EventHolder> {
  private OnModelUnboundListener<OptionModel, EventHolder> modelUnboundListener;
  private OnModelVisibilityStateChangedListener<OptionModel, EventHolder> visibilityStateChangedListener;
  private OnModelBoundListener<OptionModel, EventHolder> modelBoundListener;
  private OnModelVisibilityChangedListener<OptionModel, EventHolder> visibilityChangedListener;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OptionModel)) return false;
    if (!super.equals(o)) return false;
    OptionModel that = (OptionModel) o;
    // Listeners count only by presence, so differing non-null listeners leave models equal.
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null)
        != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // iconResId is a boxed Integer, so it needs equals rather than ==; two separate Integer
    // objects holding the same large resource id fall outside the small-value cache and would
    // compare unequal with ==.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    if (iconResId != null ? !iconResId.equals(that.iconResId) : that.iconResId != null) return false;
    // Lambdas usually compare by identity, so a fresh callback on each rebuild makes the row
    // differ and rebind.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (iconResId != null ? iconResId.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  public OptionModel onClick(Function0<Unit> onClick) {
    // Called before the write so a mutation of an already added model is flagged first.
    super.onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, EventHolder object, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public OptionModel id(long id) {
    super.id(id);
    return this;
  }

  public OptionModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * A null id is accepted; equals and hashCode handle it with their null-aware checks.
   */
  public OptionModel setImage(Integer iconResId) {
    super.onMutation();
    this.iconResId = iconResId;
    return this;
  }

  public OptionModel setText(String text) {
    super.onMutation();
    this.text = text;
    return this;
  }

  @Override
  public void unbind(EventHolder object) {
    // The unbound listener is notified only after the parent has unbound the holder.
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_option_intive;
  }

  @Override
  public String toString() {
    // The icon id is printed under the label "image", matching the setImage setter rather than the
    // field name.
    return "OptionModel_{"
        + "text="
        + text
        + ", image="
        + iconResId
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // Adds first, then records the state that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(holder);
  }
}
