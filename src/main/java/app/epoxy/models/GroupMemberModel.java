/*
 * Epoxy model for one group-member row, built on MemberItem. It compares a Creator item and an
 * actionClick handler that receives a Creator. setItem marks the model as mutated before storing
 * the item. addTo registers the model and records its state, and the bind hooks verify that this
 * state is unchanged. equals and hashCode both use actionClick, item and the listener null-ness,
 * so equal models hash alike.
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
import com.evveria.app.data.base.Creator;

import kotlin.Unit;

@SuppressLint({"NonConstantResourceId"})
public class GroupMemberModel extends MemberItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, GroupMemberModelBuilder {
    // The listeners count in equals and hashCode only as null or non-null.
    private OnModelBoundListener<GroupMemberModel, EventHolder> onBindListener;
    private OnModelUnboundListener<GroupMemberModel, EventHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<GroupMemberModel, EventHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GroupMemberModel, EventHolder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_invited;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }

        if(!(o instanceof GroupMemberModel)) {
            return false;
        }

        if(!super.equals(o)) {
            return false;
        }

        GroupMemberModel other = (GroupMemberModel)o;
        // Presence alone is compared, so two distinct non-null bind listeners still match.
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

        kotlin.jvm.functions.Function1<? super Creator, Unit> actionClick = this.actionClick;
        kotlin.jvm.functions.Function1<? super Creator, Unit> otherActionClick = other.actionClick;
        // A lambda that does not override equals equals only itself, so a new handler instance per
        // build makes the models differ.
        if(actionClick != null ? !actionClick.equals(otherActionClick) : otherActionClick != null) {
            return false;
        }

        Creator item = this.item;
        Creator otherItem = other.item;
        // Creator's own equals decides whether the item changed, and two nulls count as equal.
        if(item != null ? !item.equals(otherItem) : otherItem != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() of 1 and no listeners, this prefix is 31^5 = 28629151.
        int result = ((((super.hashCode() * 0x1F + (this.onBindListener == null ? 0 : 1)) * 0x1F + (this.onUnbindListener == null ? 0 : 1)) * 0x1F + (this.onVisibilityStateChangedListener == null ? 0 : 1)) * 0x1F + (this.onVisibilityChangedListener == null ? 0 : 1)) * 0x1F;
        int clickHash;
        int itemHash = 0;
        if(this.actionClick == null) {
            clickHash = 0;
        }
        else {
            clickHash = this.actionClick.hashCode();
        }

        // With null actionClick and null item, this step gives 28629151 * 31 = 887503681, which
        // still fits in an int. Larger inputs wrap silently.
        result = (result + clickHash) * 0x1F;
        if(this.item != null) {
            itemHash = this.item.hashCode();
        }

        return result + itemHash;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if(this.onBindListener != null) {
            // The listener runs before validation, so a change it makes to the model is caught
            // here.
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        // Checks the model against the state recorded in addTo before binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GroupMemberModel id(long id) {
        // The id overloads store the id in the superclass and return GroupMemberModel for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public GroupMemberModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public GroupMemberModel setItem(Creator item) {
        // onMutation() runs before item changes, as in every other setter here.
        this.onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        // The superclass unbinds first, and then the unbind listener is called.
        super.unbind(holder);
        if(this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // Only item is printed, and actionClick and the listeners are not.
        return "GroupMemberModel_{item=" + this.item + "}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Adds the model to the controller, then records the state the bind checks use.
        this.addWithDebugValidation(controller);
    }

    @Override
    public GroupMemberModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Alias for setItem, which keeps the onMutation check.
    public GroupMemberModel item(Creator item) {
        return setItem(item);
    }
}
