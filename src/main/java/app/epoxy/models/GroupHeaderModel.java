/*
 * Epoxy model for a group header row that inflates the event header layout and shows a title
 * through StyledTextItem's getText and setText. withTitle and the id setters mutate the model and
 * return this for chaining. Equality and hashing combine the superclass result, listener presence,
 * textRes and the title. Epoxy compares that combined state when debug validation checks the model
 * before and after binding, so changes belong before addTo.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

public class GroupHeaderModel extends StyledTextItem
    implements GeneratedModel<EventHolder>, GroupHeaderModelBuilder {

  /**
   * Only whether each listener is set affects equals and hashCode. Two models holding different
   * non-null listeners still match on that count.
   */
  private OnModelBoundListener<GroupHeaderModel, EventHolder> onModelBoundListener;
  private OnModelUnboundListener<GroupHeaderModel, EventHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<GroupHeaderModel, EventHolder>
      onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GroupHeaderModel, EventHolder>
      onModelVisibilityChangedListener;

  @Override protected int getDefaultLayout() {
    return R.layout.layout_event_header;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupHeaderModel that = (GroupHeaderModel) o;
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
    // Reads the title through getText on both sides. Two null titles count as equal; a null and a
    // non-null title do not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + textRes;
    // Example: superclass hash 2, no listeners, textRes 0 and a null title. The 2 is multiplied by
    // 31 six times with 0 added each time, giving 2 × 31^6 = 1775007362.
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so any change the listener makes to the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GroupHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupHeaderModel withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupHeaderModel withTitle(String title) {
    // Must precede setText: under debug validation it throws for a model already in a controller
    // before the title is changed.
    onMutation();
    super.setText(title);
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
    return "GroupHeaderModel_{titlesId=" + textRes + ", title=" + getText() + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then its state is recorded for the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public GroupHeaderModel id(CharSequence id) {
    super.id(id);
    return this;
  }
}
