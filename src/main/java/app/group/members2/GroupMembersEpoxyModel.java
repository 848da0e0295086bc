/*
 * A concrete Epoxy model for the group-members card, written in the form of a generated model. It
 * supplies the holder and the layout, and it offers chainable setters that call onMutation before
 * each assignment. Before and after bind, it checks that the model was not changed after being
 * added to a controller, and it calls optional bind and unbind listeners. equals and hashCode
 * cover every bound field, so Epoxy's diffing rebinds the card only when some input changes; the
 * four Epoxy listeners count only by whether they are set.
 */
package app.group.members2;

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
import com.evveria.app.data.group.model.RoleMember;

import java.util.List;

import app.util.AppPreferences;

public class GroupMembersEpoxyModel extends BaseGroupMembersModel implements
        GeneratedModel<BaseGroupMembersModel.GroupMembersHolder> {
    private OnModelBoundListener<GroupMembersEpoxyModel, GroupMembersHolder> bindListener;
    private OnModelUnboundListener<GroupMembersEpoxyModel, GroupMembersHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<GroupMembersEpoxyModel, GroupMembersHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<GroupMembersEpoxyModel, GroupMembersHolder> visibilityListener;

    /**
     * addWithDebugValidation records the model's state at add time, so the validate calls in the
     * bind hooks can detect later changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The holder starts empty; Epoxy calls bindView on it to attach GroupMembersBinding.
     */
    @Override
    protected BaseGroupMembersModel.GroupMembersHolder createNewHolder(ViewParent parent) {
        return new GroupMembersHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_group_members;
    }

    /**
     * Fails with the given message if any field changed after the model was added; the holder and
     * position are not otherwise used.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                              BaseGroupMembersModel.GroupMembersHolder dataBindingHolder,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before the check, so a listener that mutates the model is caught as a
     * change during bind.
     */
    @Override
    public void handlePostBind(BaseGroupMembersModel.GroupMembersHolder holder, int position) {
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, then the optional unbind listener.
     */
    @Override
    public void unbind(BaseGroupMembersModel.GroupMembersHolder holder) {
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * super.equals compares Epoxy's own base state, such as the id, before the fields here are
     * checked. Listeners compare by presence only, while members uses List.equals element by
     * element. boundHolder and membersController are left out, so values set during bind never
     * affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupMembersEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GroupMembersEpoxyModel that = (GroupMembersEpoxyModel) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (members != null ? !members.equals(that.members) : that.members != null) {
            return false;
        }
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) {
            return false;
        }
        if (hasAdminRule != that.hasAdminRule) {
            return false;
        }
        if (groupCode != null ? !groupCode.equals(that.groupCode) : that.groupCode != null) {
            return false;
        }
        if (membersCount != that.membersCount) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (preferenceHelper != null ? !preferenceHelper.equals(that.preferenceHelper) : that.preferenceHelper != null) {
            return false;
        }
        if (roleMember != null ? !roleMember.equals(that.roleMember) : that.roleMember != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 step, so equal models
     * produce equal hashes. Each listener adds 1 if it is set and 0 if it is not.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (members != null ? members.hashCode() : 0);
        result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
        result = 31 * result + (hasAdminRule ? 1 : 0);
        result = 31 * result + (groupCode != null ? groupCode.hashCode() : 0);
        result = 31 * result + membersCount;
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (preferenceHelper != null ? preferenceHelper.hashCode() : 0);
        result = 31 * result + (roleMember != null ? roleMember.hashCode() : 0);
        return result;
    }

    /**
     * Prints the bound fields followed by the base model's own description; ownerId appears as
     * "owner" and groupCode as "code".
     */
    @Override
    public String toString() {
        return "GroupMembersEpoxyModel_{" +
                "context=" + context +
                ", members=" + members +
                ", owner=" + ownerId +
                ", isHasAdminRule=" + hasAdminRule +
                ", code=" + groupCode +
                ", membersCount=" + membersCount +
                ", listener=" + listener +
                ", preferenceHelper=" + preferenceHelper +
                ", roleMember=" + roleMember +
                "}" + super.toString();
    }

    /**
     * Each setter calls onMutation first, which lets Epoxy reject changes to a model already added
     * to a controller, and then returns this for chaining.
     */
    public GroupMembersEpoxyModel setContext(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    public GroupMembersEpoxyModel setMembers(List<Creator> members) {
        onMutation();
        this.members = members;
        return this;
    }

    public GroupMembersEpoxyModel setHasAdminRule(boolean hasAdminRule) {
        onMutation();
        this.hasAdminRule = hasAdminRule;
        return this;
    }

    /**
     * Sets groupCode, which bind shows as the copyable group code.
     */
    public GroupMembersEpoxyModel setCode(String groupCode) {
        onMutation();
        this.groupCode = groupCode;
        return this;
    }

    public GroupMembersEpoxyModel setMembersCount(int membersCount) {
        onMutation();
        this.membersCount = membersCount;
        return this;
    }

    public GroupMembersEpoxyModel setListener(GroupMembersListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public GroupMembersEpoxyModel setPreferenceHelper(AppPreferences preferenceHelper) {
        onMutation();
        this.preferenceHelper = preferenceHelper;
        return this;
    }

    public GroupMembersEpoxyModel setRoleMember(RoleMember roleMember) {
        onMutation();
        this.roleMember = roleMember;
        return this;
    }

    /**
     * Returns this concrete type so that id() can sit in the same setter chain.
     */
    @Override
    public GroupMembersEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

}
