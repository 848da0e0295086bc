/*
 * Epoxy model for a footer row that inflates the event footer layout and shows text held by
 * TextItem. withContent and the id setters change state and return this, so calls chain. equals
 * and hashCode decide whether Epoxy treats the row as changed. With debug validation on, addTo
 * records that state and the pre- and post-bind hooks check it, so every setter must run before
 * the model is added to a controller.
 */
package app.epoxy.models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class GroupFooterModel extends TextItem
    implements GeneratedModel<EventHolder>, GroupFooterModelBuilder {

  /**
   * The listeners count in equality and hashing only by presence, null or not, so replacing one
   * listener with another is not seen as a change.
   */
  private OnModelBoundListener<GroupFooterModel, EventHolder> onModelBoundListener;
  private OnModelUnboundListener<GroupFooterModel, EventHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<GroupFooterModel, EventHolder>
      onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GroupFooterModel, EventHolder>
      onModelVisibilityChangedListener;

  @Override protected int getDefaultLayout() {
    return R.layout.layout_event_footer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupFooterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupFooterModel that = (GroupFooterModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null)
        != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null)
        != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (textRes != that.textRes) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: superclass hash 1, no listeners, textRes 0 and null text. Each of the six steps
    // multiplies by 31 and adds 0, giving 31^6 = 887503681. Larger inputs overflow and wrap, which
    // is harmless for a hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + textRes;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public GroupFooterModel withContent(String content) {
    // onMutation comes before the write so that, under debug validation, Epoxy rejects a change to
    // a model already added to a controller.
    onMutation();
    this.text = content;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    // The listener runs before the check, so a listener that changes the model makes the check
    // below throw with the during-bind message.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
    // Fails when hashCode differs from the value recorded at addTo, which means a setter ran after
    // the model was added.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GroupFooterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupFooterModel withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "GroupFooterModel_{res=" + textRes + ", content=" + text + "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the state that the two bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public GroupFooterModel id(CharSequence id) {
    super.id(id);
    return this;
  }
}
