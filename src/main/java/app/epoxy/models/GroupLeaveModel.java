/*
 * Epoxy model for the leave-group row, built on LeaveGroupItem. The only field it compares beyond
 * the superclass and listener presence is the onClick handler. setOnClick marks the model as
 * mutated before storing the handler. addTo registers the model and records its state, and the
 * bind hooks check that this state is unchanged before and after binding.
 */
package app.epoxy.models;

import android.annotation.SuppressLint;

import app.ui.base.EventHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;

@SuppressLint({"NonConstantResourceId"})
public class GroupLeaveModel extends LeaveGroupItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, GroupLeaveModelBuilder {
    // These listeners affect equals and hashCode only through their null-ness.
    private OnModelBoundListener<GroupLeaveModel, EventHolder> onBindListener;
    private OnModelUnboundListener<GroupLeaveModel, EventHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<GroupLeaveModel, EventHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GroupLeaveModel, EventHolder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_delete;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }

        if(!(o instanceof GroupLeaveModel)) {
            return false;
        }

        if(!super.equals(o)) {
            return false;
        }

        GroupLeaveModel other = (GroupLeaveModel)o;
        // Only presence matters, so two different non-null bind listeners still match.
        if((this.onBindListener == null ? 1 : 0) != (other.onBindListener == null ? 1 : 0)) {
            return false;
        }

        if((this.onUnbindListener == null ? 1 : 0) != (other.onUnbindListener == null ? 1 : 0)) {
            return false;
        }

        if((this.onVisibilityStateChangedListener == null ? 1 : 0) != (other.onVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }

        if((this.onVisibilityChangedListener == null ? 1 : 0) != (other.onVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }

        kotlin.jvm.functions.Function0<Unit> onClick = this.onClick;
        kotlin.jvm.functions.Function0<Unit> otherOnClick = other.onClick;
        // A lambda that does not override equals matches only itself, so rebuilding with a new
        // lambda makes the models unequal.
        if(onClick != null ? !onClick.equals(otherOnClick) : otherOnClick != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() of 1 and no listeners, this prefix is 31^5 = 28629151. onClick's
        // hash, or 0 when it is null, is then added with no further multiply.
        int result = ((((super.hashCode() * 0x1F + (this.onBindListener == null ? 0 : 1)) * 0x1F + (this.onUnbindListener == null ? 0 : 1)) * 0x1F + (this.onVisibilityStateChangedListener == null ? 0 : 1)) * 0x1F + (this.onVisibilityChangedListener == null ? 0 : 1)) * 0x1F;
        int clickHash;
        if(this.onClick == null) {
            clickHash = 0;
        }
        else {
            clickHash = this.onClick.hashCode();
        }

        return result + clickHash;
    }

    @Override
    public GroupLeaveModel setOnClick(kotlin.jvm.functions.Function0<Unit> onClick) {
        // onMutation runs first so Epoxy can report a change made after the model was added to a
        // controller.
        this.onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if(this.onBindListener != null) {
            // The listener runs before validation, so a listener that mutates the model is
            // reported as a change during bind.
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        // Checks against the state recorded in addTo before binding starts.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GroupLeaveModel id(long id) {
        // The id overloads delegate to the superclass and return GroupLeaveModel for chaining.
        super.id(id);
        return this;
    }

    @Override
    public GroupLeaveModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        super.unbind(holder);
        if(this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // Only the class tag is printed, and onClick is not included.
        return "GroupLeaveModel_{}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds the model to the controller, then records the state that the bind checks compare
        // against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public GroupLeaveModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Alias for setOnClick, so it gets the same mutation check.
    public GroupLeaveModel onClick(kotlin.jvm.functions.Function0<Unit> onClick) {
        return setOnClick(onClick);
    }
}
