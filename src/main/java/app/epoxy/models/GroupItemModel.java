/*
 * Epoxy model for one group-details row, built on ContentItem. It adds chainable setters and the
 * value equality Epoxy uses to tell whether a row changed. Setters mark the model as mutated
 * before writing a ContentItem field. addTo registers the model with a controller and records its
 * state, and the pre- and post-bind hooks check that this state has not changed since. equals and
 * hashCode read the same fields, so models that compare equal also hash alike.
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
public class GroupItemModel extends ContentItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, GroupItemModelBuilder {
    // The four listener fields count in equals and hashCode only by whether they are null.
    private OnModelBoundListener<GroupItemModel, EventHolder> onBindListener;
    private OnModelUnboundListener<GroupItemModel, EventHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<GroupItemModel, EventHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GroupItemModel, EventHolder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_group_details_item;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }

        if(!(o instanceof GroupItemModel)) {
            return false;
        }

        // The superclass comparison runs first; only when it passes are the fields below compared.
        if(!super.equals(o)) {
            return false;
        }

        GroupItemModel other = (GroupItemModel)o;
        // Listeners count only by presence, so two models holding different non-null bind
        // listeners still pass this check.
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

        String content = this.content;
        // Null-safe comparison: two null contents are equal, but null against any string is not.
        if(content != null ? !content.equals(other.content) : other.content != null) {
            return false;
        }
        else if(this.res != other.res) {
            return false;
        }
        else if(this.maxLines != other.maxLines) {
            return false;
        }
        else {
            Integer resBackground = this.resBackground;
            if(resBackground != null ? !resBackground.equals(other.resBackground) : other.resBackground != null) {
                return false;
            }
            else {
                kotlin.jvm.functions.Function1<? super String, Unit> onItemClick = this.onItemClick;
                kotlin.jvm.functions.Function1<? super String, Unit> otherOnItemClick = other.onItemClick;
                // Handlers are compared with their own equals, so a lambda that does not override
                // it equals only itself. A fresh lambda on each build therefore makes the models
                // unequal.
                if(onItemClick != null ? !onItemClick.equals(otherOnItemClick) : otherOnItemClick != null) {
                    return false;
                }
                else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier hash over the fields equals reads, and each listener adds 1 when
        // set and 0 when null. With super.hashCode() of 1, no listeners and null content, the
        // value is already 31^5 = 28629151 before res is folded in. Later multiplications wrap on
        // int overflow, so negative results are possible.
        int result = ((((((((super.hashCode() * 0x1F + (this.onBindListener == null ? 0 : 1)) * 0x1F + (this.onUnbindListener == null ? 0 : 1)) * 0x1F + (this.onVisibilityStateChangedListener == null ? 0 : 1)) * 0x1F + (this.onVisibilityChangedListener == null ? 0 : 1)) * 0x1F) + (this.content != null ? this.content.hashCode() : 0)) * 0x1F + this.res) * 0x1F + this.maxLines) * 0x1F;
        int backgroundHash = 0;
        if(this.resBackground != null) {
            backgroundHash = this.resBackground.hashCode();
        }

        // resBackground and onItemClick are folded in last, and a null for either adds 0.
        return ((result + backgroundHash) * 0x1F + (this.onItemClick == null ? 0 : this.onItemClick.hashCode()));
    }

    @Override
    public GroupItemModel setOnItemClick(kotlin.jvm.functions.Function1<? super String, Unit> onItemClick) {
        // Every setter calls onMutation() before changing its field.
        this.onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public GroupItemModel setContent(String content) {
        // Going through onMutation lets Epoxy's validation report a change made after the model
        // was added to a controller.
        this.onMutation();
        this.content = content;
        return this;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if(this.onBindListener != null) {
            // The bind listener runs before the check below, so a listener that changes the model
            // is reported as a change during bind.
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        // Compares the model with the state recorded when addTo ran, before any binding happens.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GroupItemModel id(long id) {
        // Each id overload stores the id in the superclass and returns GroupItemModel, so chained
        // calls keep this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public GroupItemModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public GroupItemModel setRes(int res) {
        this.onMutation();
        this.res = res;
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        // The superclass unbinds first, and only then is the unbind listener called.
        super.unbind(holder);
        if(this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // onItemClick and the listeners are left out of the text, and the superclass string is
        // appended.
        return "GroupItemModel_{content=" + this.content + ", res=" + this.res + ", maxLines=" + this.maxLines + ", resBackground=" + this.resBackground + "}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // super.addTo hands the model to the controller. addWithDebugValidation then records the
        // state that handlePreBind and handlePostBind compare against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public GroupItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // content, res and onItemClick are short aliases for their setters, so they get the same
    // mutation check.
    public GroupItemModel content(String content) {
        return setContent(content);
    }

    public GroupItemModel res(int res) {
        return setRes(res);
    }

    public GroupItemModel onItemClick(kotlin.jvm.functions.Function1<? super String, Unit> onItemClick) {
        return setOnItemClick(onItemClick);
    }
}
