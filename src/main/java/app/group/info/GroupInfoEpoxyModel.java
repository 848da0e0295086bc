/*
 * Epoxy model for the group info item, adding fluent setters, bind-time validation and value
 * equality over its bound state. Each setter calls onMutation before assigning, which lets Epoxy
 * report a model changed after being added to a controller; handlePreBind and handlePostBind
 * repeat that check around bind. The equals and hashCode pair lets Epoxy's diffing decide whether
 * an item must be rebound, so any field that bind reads needs to take part in both.
 */
package app.group.info;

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
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;

public class GroupInfoEpoxyModel extends GroupInfoBaseModel implements GeneratedModel<GroupInfoBaseModel.GroupInfoHolder>  {
    /**
     * Optional lifecycle callbacks; equals and hashCode look only at whether each is set, not at
     * which instance it is.
     */
    private OnModelBoundListener<GroupInfoEpoxyModel, GroupInfoHolder> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GroupInfoEpoxyModel, GroupInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GroupInfoEpoxyModel, GroupInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GroupInfoEpoxyModel, GroupInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, GroupInfoBaseModel.GroupInfoHolder object, int i) {
        // Fails if a setter ran between adding the model to a controller and binding it; the
        // position goes into the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public GroupInfoEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_group_info;
    }

    /**
     * Each setter marks a mutation before writing so Epoxy's immutability check can catch late
     * changes; without onMutation a model could change silently after being added.
     */
    public GroupInfoEpoxyModel isSyncActive(boolean b) {
        onMutation();
        this.syncActive = b;
        return this;
    }

    public GroupInfoEpoxyModel listener(GroupInfoEpoxyListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void unbind(GroupInfoHolder object) {
        // The base unbind runs first, then the unbound callback, if set, receives the holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupInfoEpoxyModel)) {
            return false;
        }
        // The base model's own equality must hold before any field here is compared.
        if (!super.equals(o)) {
            return false;
        }
        GroupInfoEpoxyModel that = (GroupInfoEpoxyModel) o;
        // Callback fields compare by presence only: two models with different non-null callbacks
        // still count as equal.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (group != null ? !group.equals(that.group) : that.group != null) {
            return false;
        }
        if (syncActive != that.syncActive) {
            return false;
        }
        // The click listener is compared with equals, so a new listener instance that keeps
        // Object's identity equality makes the models unequal and leads to a rebind.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (roleMember != null ? !roleMember.equals(that.roleMember) : that.roleMember != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, combined with the multiplier 31, so equal models
        // always hash alike.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (syncActive ? 1 : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (roleMember != null ? roleMember.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupInfoEpoxyModel_{" +
                "context=" + context +
                ", group=" + group +
                ", isSyncActive=" + syncActive +
                ", listener=" + listener +
                ", roleMember=" + roleMember +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The normal add runs first, then Epoxy's extra add-time validation for this model.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public GroupInfoEpoxyModel context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    @Override
    protected GroupInfoBaseModel.GroupInfoHolder createNewHolder(ViewParent parent) {
        // The holder starts empty; its binding is filled in when Epoxy calls bindView.
        return new GroupInfoHolder();
    }

    public GroupInfoEpoxyModel group(Group group) {
        onMutation();
        this.group = group;
        return this;
    }

    @Override
    public void handlePostBind(GroupInfoBaseModel.GroupInfoHolder object, int position) {
        // The bound callback runs before the check, so any change it makes to this model during
        // bind also fails validation.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Setter-style aliases delegate to the fluent methods, so they record the mutation as well.
     */
    public GroupInfoEpoxyModel setContext(Context context) {
        return context(context);
    }

    public GroupInfoEpoxyModel setListener(GroupInfoEpoxyListener listener) {
        return listener(listener);
    }

    public GroupInfoEpoxyModel setGroup(Group group) {
        return group(group);
    }

    public GroupInfoEpoxyModel setSyncActive(boolean syncActive) {
        return isSyncActive(syncActive);
    }
}
