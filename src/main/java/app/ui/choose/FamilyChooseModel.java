/*
 * Epoxy list model for choosing a family member. It extends FamilyMemberModel with fluent setters,
 * value equality and optional listener hooks. The setters write fields whose names differ from the
 * setter names: selected writes checked, enableDivider writes whiteBackground and onMemberClick
 * writes selectChanged. handlePreBind and handlePostBind check the model against the state it had
 * when added to a controller, so a change made after adding, or during bind, is caught with its
 * position. addTo first adds through the parent and then runs debug validation.
 */
package app.ui.choose;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.family.choose.MemberFamilyShort;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class FamilyChooseModel extends FamilyMemberModel implements  GeneratedModel<EventHolder>, ChooseMemberModelBuilder {

    /**
     * Optional hook run from handlePostBind after the parent binding. Like the other three
     * listeners, equals and hashCode look only at whether it is set.
     */
    private OnModelBoundListener<FamilyChooseModel, EventHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FamilyChooseModel, EventHolder> onUnbindListener_epoxyGeneratedModel;
    /**
     * Visibility listeners: two models with different but non-null listeners here still compare
     * equal.
     */
    private OnModelVisibilityStateChangedListener<FamilyChooseModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FamilyChooseModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Layout used when no other layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_falimy_memeber_choose;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FamilyChooseModel)) return false;
        // The parent's equality must hold before this class's own fields are compared.
        if (!super.equals(o)) return false;
        FamilyChooseModel that = (FamilyChooseModel) o;
        // Only presence counts: replacing one bind listener with another leaves the model equal,
        // so a diff will not treat that as a change.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe comparison: two nulls are equal, and one null against a value is not.
        if (selectChanged != null ? !selectChanged.equals(that.selectChanged) : that.selectChanged != null) return false;
        if (member != null ? !member.equals(that.member) : that.member != null) return false;
        if (checked != that.checked) return false;
        return (whiteBackground == that.whiteBackground);
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term, so equal models get equal hashes. Each listener adds only 1
        // or 0. For example, a set bind listener turns a parent hash h into 31*h+1 at the first
        // step.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null callback or member contributes 0, matching the null handling in equals.
        result = 31 * result + (selectChanged != null ? selectChanged.hashCode() : 0);
        result = 31 * result + (member != null ? member.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (whiteBackground ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        // Read into a local so the null check and the call use the same reference.
        OnModelBoundListener<FamilyChooseModel, EventHolder> listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // The bind listener runs before validateStateHasNotChangedSinceAdded, so anything it changes is already in place when validateStateHasNotChangedSinceAdded
        // runs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, EventHolder holder, int position) {
        // Runs before binding; the message marks the window between adding the model and binding
        // it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FamilyChooseModel id(long id) {
        // Overridden only to return FamilyChooseModel, so chained calls keep the subclass setters.
        super.id(id);
        return this;
    }

    @Override
    public FamilyChooseModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FamilyChooseModel enableDivider(boolean isEnableDivider) {
        // Every setter calls onMutation() before writing its field; new setters should keep that order.
        onMutation();
        // whiteBackground is what equals, hashCode and toString read for this flag.
        this.whiteBackground = isEnableDivider;
        return this;
    }

    @Override
    public FamilyChooseModel selected(boolean isSelected) {
        onMutation();
        // Stored in checked, which toString prints as isSelected.
        this.checked = isSelected;
        return this;
    }

    @Override
    public FamilyChooseModel member(MemberFamilyShort member) {
        onMutation();
        // Kept as given; null is allowed and compares equal only to another null member.
        this.member = member;
        return this;
    }

    @Override
    public FamilyChooseModel onMemberClick(Function1<? super MemberFamilyShort, Unit> onMemberClick) {
        onMutation();
        // Stored in selectChanged; it takes part in equals through its own equals method.
        this.selectChanged = onMemberClick;
        return this;
    }

    @Override
    public String toString() {
        // Labels use the builder names rather than the field names. The callback and the listeners
        // are left out, and the parent's text is appended last.
        return "FamilyChooseModel_{" +
                "member=" + member +
                ", isSelected=" + checked +
                ", isEnableDivider=" + whiteBackground +
                "}" + super.toString();
    }


    @Override
    public void unbind( EventHolder holder) {
        // The parent unbinds first, so the listener sees the holder after the parent's cleanup.
        super.unbind(holder);
        OnModelUnboundListener<FamilyChooseModel, EventHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController options) {
        // The parent's addTo runs first, then addWithDebugValidation with the same controller.
        super.addTo(options);
        addWithDebugValidation(options);
    }
}
