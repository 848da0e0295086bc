/*
 * Concrete Epoxy model for one tagged member row, built by chaining setters for the member,
 * context and id. Each setter calls onMutation before assigning, and the pre- and post-bind hooks
 * check that the model has not changed since it was added to a controller. equals and hashCode
 * cover the member and context, so a member that is unequal by equals makes Epoxy rebind the row.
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

public class TaggedMemberEpoxyModel extends BaseTaggedMemberEpoxyModel implements GeneratedModel<BaseTaggedMemberEpoxyModel.TaggedMemberHolder> {
  /**
   * These four are private and are not assigned in this class, so they stay null and the null
   * checks in the bind and unbind hooks skip the calls.
   */
  private OnModelBoundListener<TaggedMemberEpoxyModel, BaseTaggedMemberEpoxyModel.TaggedMemberHolder> boundListener;
  private OnModelUnboundListener<TaggedMemberEpoxyModel, BaseTaggedMemberEpoxyModel.TaggedMemberHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<TaggedMemberEpoxyModel, BaseTaggedMemberEpoxyModel.TaggedMemberHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<TaggedMemberEpoxyModel, BaseTaggedMemberEpoxyModel.TaggedMemberHolder> visibilityListener;

  @Override
  public void handlePostBind(BaseTaggedMemberEpoxyModel.TaggedMemberHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checking again after bind catches a change made to the model from inside bind or the bound
    // listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, BaseTaggedMemberEpoxyModel.TaggedMemberHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public TaggedMemberEpoxyModel setMember(MemberFamily member) {
    // onMutation comes before the assignment, letting Epoxy reject a change to a model already
    // added to a controller.
    onMutation();
    this.member = member;
    return this;
  }

  public TaggedMemberEpoxyModel setContext(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @Override
  public void unbind(BaseTaggedMemberEpoxyModel.TaggedMemberHolder object) {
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
  public TaggedMemberEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public TaggedMemberEpoxyModel setLabel(CharSequence label) {
    // The label becomes the model id through Epoxy's CharSequence id, so two rows given the same
    // label get the same id in one controller, and the label is not shown by bind.
    super.id(label);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_tagged_member;
  }

  @Override
  protected BaseTaggedMemberEpoxyModel.TaggedMemberHolder createNewHolder(ViewParent parent) {
    return new BaseTaggedMemberEpoxyModel.TaggedMemberHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TaggedMemberEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    TaggedMemberEpoxyModel that = (TaggedMemberEpoxyModel) o;
    // The four Epoxy listeners are compared by presence only; super.equals handles the base
    // model's own fields such as the id.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // Member is compared by its own equals, so a member whose equals differs triggers a rebind
    // even when its avatar and name are unchanged.
    if (member != null ? !member.equals(that.member) : that.member != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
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
    result = 31 * result + (member != null ? member.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the member and context, then appends the base model's own string.
    return "TaggedMemberItemEpoxyModel_{"
        + "member=" + member
        + ", context=" + context
        + "}"
        + super.toString();
  }
}
