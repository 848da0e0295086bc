/*
 * Concrete Epoxy model for the family block, built by chaining setters that fill the base class's
 * fields. Each setter calls onMutation before assigning, and the pre- and post-bind hooks check
 * that the model's state matches what it was when added to a controller. equals and hashCode cover
 * the family, context, filter flag, targets and listener, so Epoxy rebinds the block when any of
 * these differ between builds.
 */
package app.family4;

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
import com.evveria.app.data.user.model.MemberFamily;

import java.util.HashMap;
import java.util.List;

public class FamilyMemberEpoxyModel extends BaseFamilyEpoxyModel implements GeneratedModel<BaseFamilyEpoxyModel.FamilyEpoxyHolder> {
  /**
   * These four are private and are not assigned in this class, so they stay null and the null
   * checks in the bind and unbind hooks skip the calls.
   */
  private OnModelBoundListener<FamilyMemberEpoxyModel, BaseFamilyEpoxyModel.FamilyEpoxyHolder> boundListener;
  private OnModelUnboundListener<FamilyMemberEpoxyModel, BaseFamilyEpoxyModel.FamilyEpoxyHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<FamilyMemberEpoxyModel, BaseFamilyEpoxyModel.FamilyEpoxyHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<FamilyMemberEpoxyModel, BaseFamilyEpoxyModel.FamilyEpoxyHolder> visibilityListener;

  @Override
  public void handlePostBind(BaseFamilyEpoxyModel.FamilyEpoxyHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checking again after bind catches a change made to the model from inside bind or the bound
    // listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, BaseFamilyEpoxyModel.FamilyEpoxyHolder holder, int position) {
    // Runs before bind, catching a change made after the model was added to a controller but
    // before it was shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public FamilyMemberEpoxyModel setTargets(HashMap<String, String> targets) {
    // onMutation comes before the assignment, letting Epoxy reject a change to a model already
    // added to a controller.
    onMutation();
    this.targets = targets;
    return this;
  }

  public FamilyMemberEpoxyModel setFamily(List<MemberFamily> family) {
    onMutation();
    this.family = family;
    return this;
  }

  public FamilyMemberEpoxyModel setContext(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public FamilyMemberEpoxyModel setLanvoRaListener(LanvoRaListener lanvoRaListener) {
    onMutation();
    this.lanvoRaListener = lanvoRaListener;
    return this;
  }

  @Override
  public void unbind(BaseFamilyEpoxyModel.FamilyEpoxyHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's state when added, which the validate calls in the bind hooks then
    // compare against.
    addWithDebugValidation(holder);
  }
  @Override
  public FamilyMemberEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_group_family;
  }

  @Override
  protected BaseFamilyEpoxyModel.FamilyEpoxyHolder createNewHolder(ViewParent parent) {
    return new BaseFamilyEpoxyModel.FamilyEpoxyHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FamilyMemberEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    FamilyMemberEpoxyModel that = (FamilyMemberEpoxyModel) o;
    // The four Epoxy listeners are compared by presence only, so two models with different
    // listener instances but both set still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (family != null ? !family.equals(that.family) : that.family != null) return false;
    // Context is compared by equals, so models built with different Context instances are unequal
    // and the block is rebound.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (isFilterActive != that.isFilterActive) return false;
    if (targets != null ? !targets.equals(that.targets) : that.targets != null) return false;
    // Unlike the four listeners above, lanvoRaListener is compared with its own equals, so a
    // new listener instance makes the model unequal.
    if (lanvoRaListener != null ? !lanvoRaListener.equals(that.lanvoRaListener) : that.lanvoRaListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals, which compares them only by
    // presence.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (family != null ? family.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (isFilterActive ? 1 : 0);
    result = 31 * result + (targets != null ? targets.hashCode() : 0);
    // Hashes the listener by its own hashCode, in step with the equals check above that compares
    // it by equals.
    result = 31 * result + (lanvoRaListener != null ? lanvoRaListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the four Epoxy listeners and ends with the base model's own string.
    return "FamilyMemberEpoxyModel_{"
        + "family=" + family
        + ", context=" + context
        + ", isFilterActive=" + isFilterActive

        + ", targets=" + targets
        + ", lanvoRaListener=" + lanvoRaListener

        + "}"
        + super.toString();
  }
}
