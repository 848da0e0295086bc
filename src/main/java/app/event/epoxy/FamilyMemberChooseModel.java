/*
 * Epoxy list model for one selectable family member row, inflating layout_falimy_memeber_choose
 * and carrying the member, a selected flag, a divider flag and a selection callback from
 * MemberFamilyItem. FamilyMemberModelBuilder chains id, member, selected, enableDivider and
 * onSelectListener. Each setter except id passes through onMutation before writing. All four data
 * fields and the listener null-ness feed equals and hashCode, so Epoxy's onMutation and the
 * bind-time checks treat a change to any of them after addTo as an error.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import kotlin.Unit;
import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class FamilyMemberChooseModel extends MemberFamilyItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, FamilyMemberModelBuilder {
  /**
   * Listener slots that count only by whether they are null.
   */
  private OnModelBoundListener<FamilyMemberChooseModel, EventHolder> bindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<FamilyMemberChooseModel, EventHolder> unbindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<FamilyMemberChooseModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<FamilyMemberChooseModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_falimy_memeber_choose;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FamilyMemberChooseModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FamilyMemberChooseModel that = (FamilyMemberChooseModel) o;
    if ((bindListener_EpoxyGeneratedModel == null) != (that.bindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_EpoxyGeneratedModel == null) != (that.unbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_EpoxyGeneratedModel == null) != (that.visibilityStateListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_EpoxyGeneratedModel == null) != (that.visibilityListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    // The selection callback is compared with its own equals, so a new callback object per rebuild
    // can make otherwise identical rows unequal.
    kotlin.jvm.functions.Function2<? super MemberFamily, ? super Boolean, Unit> _onSelectChanged = onSelectChanged;
    if (_onSelectChanged != null ? !_onSelectChanged.equals(that.onSelectChanged) : that.onSelectChanged != null) {
      return false;
    }
    MemberFamily _member = member;
    // A null member matches only another null member.
    if (_member != null ? !_member.equals(that.member) : that.member != null) {
      return false;
    }
    // selected and showDivider are compared as plain booleans, so a row that differs only in
    // selection is unequal and Epoxy rebinds it.
    if (selected != that.selected) {
      return false;
    }
    if (showDivider != that.showDivider) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
    // Example with base hash 0, no listeners, null callback and member, selected true and
    // showDivider false: 0 through the member step, then 1, then 1 * 31 + 0 = 31.
    result = 31 * result + (onSelectChanged != null ? onSelectChanged.hashCode() : 0);
    result = 31 * result + (member != null ? member.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (showDivider ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(EventHolder holder) {
    // Base unbind first, then the optional listener with the same holder.
    super.unbind(holder);
    if (unbindListener_EpoxyGeneratedModel != null) {
      unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    // The bind listener, when set, runs before validateStateHasNotChangedSinceAdded, and both get the same position.
    if (bindListener_EpoxyGeneratedModel != null) {
      bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object,
      int position) {
    // A hash mismatch here means a setter ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FamilyMemberChooseModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FamilyMemberChooseModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FamilyMemberChooseModel enableDivider(boolean isEnableDivider) {
    // Every setter calls onMutation() before writing its field. Keep that order when adding setters.
    onMutation();
    // The divider flag is part of equality, so changing it alone marks the row as changed.
    this.showDivider = isEnableDivider;
    return this;
  }

  @Override
  public FamilyMemberChooseModel selected(boolean isSelected) {
    onMutation();
    // Because selected is hashed, a selected copy and an unselected copy of the same member never
    // compare equal.
    this.selected = isSelected;
    return this;
  }

  @Override
  public FamilyMemberChooseModel member(MemberFamily member) {
    onMutation();
    // The reference is stored as given, and a null member is allowed and hashes as 0.
    this.member = member;
    return this;
  }

  @Override
  public String toString() {
    // The printed label is EventFamilyMemberModel_, and the text after isEnableDivider= is
    // showDivider.
    return "EventFamilyMemberModel_{" + "member=" + member + ", isSelected=" + selected + ", isEnableDivider=" + showDivider + "}" + super.toString();
  }

  @Override
  public FamilyMemberChooseModel onSelectListener(
      kotlin.jvm.functions.Function2<? super MemberFamily, ? super Boolean, Unit> listener) {
    onMutation();
    // The listener receives a MemberFamily and a Boolean, and like the other fields it is written
    // only after onMutation.
    this.onSelectChanged = listener;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The hash baseline is recorded after adding, from the member, flags and callback set before
    // this call.
    addWithDebugValidation(modelCollector);
  }
}
