/*
 * Epoxy model for a group's invite row that inflates the invited-footer layout and carries a
 * Kotlin no-argument callback in the inherited onInviteClick field. withMembers sets that
 * callback; it and the id setters return this for chaining. equals and hashCode include the
 * callback through its own equals, plus listener presence. They decide whether Epoxy rebinds the
 * row and, under debug validation, whether the model changed after addTo.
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
public class GroupInviteMemberModel extends DualActionItem
    implements GeneratedModel<EventHolder>, GroupInviteMemberModelBuilder {

  /**
   * Listeners enter equality and hashing only as present or absent.
   */
  private OnModelBoundListener<GroupInviteMemberModel, EventHolder> onModelBoundListener;
  private OnModelUnboundListener<GroupInviteMemberModel, EventHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<GroupInviteMemberModel, EventHolder>
      onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GroupInviteMemberModel, EventHolder>
      onModelVisibilityChangedListener;

  @Override protected int getDefaultLayout() {
    return R.layout.layout_event_invited_footer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupInviteMemberModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupInviteMemberModel that = (GroupInviteMemberModel) o;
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
    // The callback is compared with equals, not just by presence. A callback object that does not
    // override equals, such as a freshly created lambda, makes two otherwise identical models
    // unequal, so the row counts as changed.
    if (onInviteClick != null ? !onInviteClick.equals(that.onInviteClick)
        : that.onInviteClick != null) {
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
    // Example: superclass hash 0, no listeners and a null callback give 0. With a callback whose
    // hashCode is 5, the last step gives 31 × 0 + 5 = 5.
    result = 31 * result + (onInviteClick != null ? onInviteClick.hashCode() : 0);
    return result;
  }

  @Override
  public GroupInviteMemberModel withMembers(Function0<Unit> listener) {
    // The guard runs first, so changing the callback after addTo fails under debug validation. A
    // second call before adding simply replaces the callback.
    onMutation();
    this.onInviteClick = listener;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // A bound listener that changes the callback would make this check throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GroupInviteMemberModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupInviteMemberModel withId(CharSequence id) {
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
    // Only the class label is printed; the callback is left out of the text.
    return "GroupInviteMemberModel_{}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds first, then records the hash that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public GroupInviteMemberModel id(CharSequence id) {
    super.id(id);
    return this;
  }
}
