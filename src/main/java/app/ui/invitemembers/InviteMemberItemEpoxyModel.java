/*
 * Concrete Epoxy model for a member row, implementing GeneratedModel. It supplies the
 * item_members_list layout, a holder factory and chainable setters for creator, owner and context.
 * Each setter calls onMutation, which Epoxy uses to reject changes after the model has been added.
 * equals and hashCode cover those three fields plus the presence of each Epoxy listener, and the
 * diff relies on them to decide whether to rebind. Pre-bind and post-bind checks compare state
 * against the snapshot taken in addTo, so every setter and id call must happen before the model is
 * added.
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

public class InviteMemberItemEpoxyModel extends InviteMemberItemBaseModel implements GeneratedModel<InviteMemberItemBaseModel.InviteMemberHolder> {

  private OnModelBoundListener<InviteMemberItemEpoxyModel, InviteMemberItemBaseModel.InviteMemberHolder> bindListener;

  private OnModelVisibilityChangedListener<InviteMemberItemEpoxyModel, InviteMemberItemBaseModel.InviteMemberHolder> visibilityChangedListener;

  /**
   * Holds the unbound callback; unbind below calls it.
   */
  private OnModelUnboundListener<InviteMemberItemEpoxyModel, InviteMemberItemBaseModel.InviteMemberHolder> boundListener;

  /**
   * Holds a visibility-state callback; only equals, hashCode and the null-presence checks read it
   * here.
   */
  private OnModelVisibilityStateChangedListener<InviteMemberItemEpoxyModel, InviteMemberItemBaseModel.InviteMemberHolder> unbindListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Snapshots the state that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_members_list;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InviteMemberItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    InviteMemberItemEpoxyModel that = (InviteMemberItemEpoxyModel) o;
    // Listeners are compared only by presence, so swapping one non-null listener for another is
    // not a change.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Creator equality decides whether a row rebinds, so it depends on how Creator implements
    // equals.
    if (creator != null ? !creator.equals(that.creator) : that.creator != null) return false;
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    return true;
  }

  /**
   * Like every setter here, onMutation runs before the assignment, so a change after addTo is
   * rejected before any field is touched.
   */
  public InviteMemberItemEpoxyModel setContext(Context context) {
    onMutation();
    this.context = context;

    return this;
  }

  @Override
  protected InviteMemberItemBaseModel.InviteMemberHolder createNewHolder(ViewParent parent) {
    return new InviteMemberItemBaseModel.InviteMemberHolder();
  }

  public InviteMemberItemEpoxyModel setCreator(Creator creator) {
    onMutation();
    this.creator = creator;

    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field for field: each listener adds 1 or 0. With all fields null, the result
    // is super.hashCode() multiplied by 31 seven times, wrapping on overflow.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (creator != null ? creator.hashCode() : 0);
    result = 31 * result + (owner != null ? owner.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(InviteMemberItemBaseModel.InviteMemberHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // Checked after the bind listener, so changes made during bind are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder theController, InviteMemberItemBaseModel.InviteMemberHolder holder,
      int position) {
    // Catches changes made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InviteMemberItemEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses Epoxy's CharSequence id, which hashes the text to a long id, so equal text gives the same
   * id.
   */
  public InviteMemberItemEpoxyModel idText(CharSequence p0) {
    super.id(p0);
    return this;
  }

  public InviteMemberItemEpoxyModel setOwner(String owner) {
    onMutation();
    this.owner = owner;

    return this;
  }

  @Override
  public void unbind(InviteMemberItemBaseModel.InviteMemberHolder holder) {
    // The base unbind runs before the unbound callback fires.
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Data fields only; the Epoxy listeners are left out.
    return "InviteMemberItemEpoxyModel_{"
        + "creator=" + creator
        + ", owner=" + owner
        + ", context=" + context
        + "}"
        + super.toString();
  }
}
