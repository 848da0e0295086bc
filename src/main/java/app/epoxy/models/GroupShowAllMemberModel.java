/*
 * Epoxy model for a group's show-all-members row that inflates the show-all layout and carries a
 * Kotlin no-argument callback in ClickableItem's onShowAllClick field. withMembers stores that
 * callback; it and the id setters return this so calls chain. Equality and hashing combine the
 * superclass result, listener presence and the callback. Epoxy uses them to decide whether the row
 * changed and, under debug validation, to catch edits made after addTo.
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

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class GroupShowAllMemberModel extends ClickableItem
    implements GeneratedModel<EventHolder>, GroupShowAllMemberModelBuilder {

  /**
   * Each listener affects equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<GroupShowAllMemberModel, EventHolder> onModelBoundListener;
  private OnModelUnboundListener<GroupShowAllMemberModel, EventHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<GroupShowAllMemberModel, EventHolder>
      onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GroupShowAllMemberModel, EventHolder>
      onModelVisibilityChangedListener;

  @Override protected int getDefaultLayout() {
    return R.layout.layout_group_members_show_all;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupShowAllMemberModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupShowAllMemberModel that = (GroupShowAllMemberModel) o;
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
    // The callback is compared with its own equals. Two distinct callback objects that do not
    // override equals make the models unequal, even when they behave the same.
    if (onShowAllClick != null ? !onShowAllClick.equals(that.onShowAllClick)
        : that.onShowAllClick != null) {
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
    // Example: superclass hash 1, only the bound listener set and a null callback. The steps give
    // 32, 992, 30752, 953312 and 29552672.
    result = 31 * result + (onShowAllClick != null ? onShowAllClick.hashCode() : 0);
    return result;
  }

  @Override
  public GroupShowAllMemberModel withMembers(Function0<Unit> listener) {
    // The guard comes before the write, so under debug validation a model already in a controller
    // throws instead of taking the new callback. The last call before adding wins.
    onMutation();
    this.onShowAllClick = listener;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that swaps the callback is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
    // A hash differing from the one taken at addTo shows that a setter ran after adding.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GroupShowAllMemberModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupShowAllMemberModel withId(CharSequence id) {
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
    return "GroupShowAllMemberModel_{}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo must run first; the hash recorded next is the baseline for both bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public GroupShowAllMemberModel id(CharSequence id) {
    super.id(id);
    return this;
  }
}
