/*
 * Concrete Epoxy model for the invite section, implementing GeneratedModel. It supplies the layout
 * and a holder factory. Chainable setters call onMutation before changing a field, which Epoxy
 * uses to reject changes once the model has been added to a controller. equals and hashCode cover
 * every data field, which lets Epoxy's diffing decide when the view must be rebound. Pre-bind and
 * post-bind checks compare the model's state against a snapshot taken when it was added, so the
 * required order is: set fields and id, then call addTo, then leave the model unchanged.
 */
package app.ui.invitemembers;

import android.content.Context;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;

import java.util.List;

public class InviteGroupMembersEpoxyModel extends InviteGroupMembersBaseModel implements GeneratedModel<InviteGroupMembersBaseModel.InviteGroupMembersHolder> {

  private OnModelBoundListener<InviteGroupMembersEpoxyModel, InviteGroupMembersBaseModel.InviteGroupMembersHolder> bindListener;

  private OnModelVisibilityChangedListener<InviteGroupMembersEpoxyModel, InviteGroupMembersBaseModel.InviteGroupMembersHolder> visibilityChangedListener;

  /**
   * Holds the unbound callback; unbind below is where it is called.
   */
  private OnModelUnboundListener<InviteGroupMembersEpoxyModel, InviteGroupMembersBaseModel.InviteGroupMembersHolder> boundListener;

  /**
   * Holds a visibility-state callback; only equals, hashCode and the null-presence checks read it
   * here.
   */
  private OnModelVisibilityStateChangedListener<InviteGroupMembersEpoxyModel, InviteGroupMembersBaseModel.InviteGroupMembersHolder> unbindListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later validateStateHasNotChangedSinceAdded
    // calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.invite_group_members_epoxy;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof rather than a class check, so an instance of a subclass can compare equal.
    if (!(o instanceof InviteGroupMembersEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    InviteGroupMembersEpoxyModel that = (InviteGroupMembersEpoxyModel) o;
    // Listeners count only by presence: replacing one non-null listener with another does not make
    // two models unequal, so it causes no rebind.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (members != null ? !members.equals(that.members) : that.members != null) return false;
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
    if (code != null ? !code.equals(that.code) : that.code != null) return false;
    // The click listener, unlike the four Epoxy listeners, is compared with equals, so a new
    // listener object normally counts as a change.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    if (preferenceHelper != null ? !preferenceHelper.equals(that.preferenceHelper) : that.preferenceHelper != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each Epoxy listener adds 1 or 0. With every field null, the result is
    // super.hashCode() multiplied by 31 ten times, wrapping on int overflow.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (members != null ? members.hashCode() : 0);
    result = 31 * result + (owner != null ? owner.hashCode() : 0);
    result = 31 * result + (code != null ? code.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (preferenceHelper != null ? preferenceHelper.hashCode() : 0);
    return result;
  }

  public InviteGroupMembersEpoxyModel setCode(String code) {
    onMutation();
    this.code = code;

    return this;
  }

  /**
   * The real context setter; setContext at the end delegates here.
   */
  public InviteGroupMembersEpoxyModel setContext2(Context context) {
    onMutation();
    this.context = context;

    return this;
  }

  @Override
  protected InviteGroupMembersBaseModel.InviteGroupMembersHolder createNewHolder(ViewParent parent) {
    return new InviteGroupMembersBaseModel.InviteGroupMembersHolder();
  }

  @Override
  public void handlePostBind(InviteGroupMembersBaseModel.InviteGroupMembersHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // Runs after the bind listener, so a change made during bind, including by that listener, is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder theController, InviteGroupMembersBaseModel.InviteGroupMembersHolder holder,
      int position) {
    // Catches setter calls made after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // Lists the data fields only; the Epoxy listeners are left out.
    return "InviteGroupMembersEpoxyModel_{"
        + "context=" + context
        + ", members=" + members
        + ", owner=" + owner
        + ", code=" + code
        + ", listener=" + listener
        + ", preferenceHelper=" + preferenceHelper
        + "}"
        + super.toString();
  }

  @Override
  public InviteGroupMembersEpoxyModel id(long id) {
    // Overridden only to return this type so setter chains can continue after id.
    super.id(id);
    return this;
  }

  public InviteGroupMembersEpoxyModel setListener(InviteGroupMembersListener listener) {
    onMutation();
    this.listener = listener;

    return this;
  }

  public InviteGroupMembersEpoxyModel setMembers(List<Creator> members) {
    onMutation();
    this.members = members;

    return this;
  }

  public InviteGroupMembersEpoxyModel setOwner(String owner) {
    onMutation();
    this.owner = owner;

    return this;
  }

  @Override
  public void unbind(InviteGroupMembersBaseModel.InviteGroupMembersHolder holder) {
    // The base unbind runs before the unbound callback fires.
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Both context setter names end in the same onMutation-guarded assignment.
   */
  public InviteGroupMembersEpoxyModel setContext(Context context) {
    return setContext2(context);
  }
}
