/*
 * Describes one contact row for an Epoxy list, bound to the share-user layout through EventHolder.
 * A builder sets the contact, its click callback and two flags, and each setter reports the change
 * through onMutation before writing. When the model is added to a controller its state is
 * recorded, and it is checked again just before and just after binding, so a change made after
 * adding fails those checks. equals and hashCode let Epoxy diff old and new rows: a row is rebound
 * when its contact, callback, flags, listener presence or superclass state differ.
 */
package app.invite2;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class UserEvveriaModel extends ContactParticipantItem implements GeneratedModel<EventHolder>, ContactModelBuilder {
    /**
     * Notified by handlePostBind with the model, the holder and the adapter position once binding
     * has finished.
     */
    private OnModelBoundListener<UserEvveriaModel, EventHolder> onModelBoundListener;
    /**
     * Called from unbind with this model and the holder.
     */
    private OnModelUnboundListener<UserEvveriaModel, EventHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<UserEvveriaModel, EventHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<UserEvveriaModel, EventHolder> visibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_item_share_user;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserEvveriaModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserEvveriaModel that = (UserEvveriaModel) o;
        // Listeners only count by presence, not by identity
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // selectChanged is compared with equals, and a Function1 that does not override equals
        // matches only itself, so passing a new lambda on every build makes the rows differ and
        // forces a rebind.
        if (selectChanged != null ? !selectChanged.equals(that.selectChanged) : that.selectChanged != null) {
            return false;
        }
        if (member != null ? !member.equals(that.member) : that.member != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so two models that are equal always hash alike; each
        // listener adds 1 or 0 rather than its own hash, matching the presence-only comparison.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (selectChanged != null ? selectChanged.hashCode() : 0);
        result = 31 * result + (member != null ? member.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(EventHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // The listener runs before this check, so a listener that mutates the model is caught here
        // with the message below.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EventHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UserEvveriaModel id(long id) {
        // Returns this subtype so id can be chained with the other builder setters.
        super.id(id);
        return this;
    }

    @Override
    public UserEvveriaModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserEvveriaModel setChecked(boolean isChecked) {
        // Every setter calls onMutation() before writing its field. Keep that order in any setter added
        // here.
        onMutation();
        // setChecked stores into enabled, which toString labels isEnableDivider, while setSelected
        // stores into selected.
        this.enabled = isChecked;
        return this;
    }

    @Override
    public UserEvveriaModel setSelected(boolean isSelected) {
        // onMutation lets Epoxy reject the change if the model has already been added to a
        // controller.
        onMutation();
        this.selected = isSelected;
        return this;
    }

    @Override
    public UserEvveriaModel contact(ContactParticipant member) {
        onMutation();
        this.member = member;
        return this;
    }

    @Override
    public UserEvveriaModel onContactClick(Function1<? super ContactParticipant, Unit> clickListener) {
        onMutation();
        this.selectChanged = clickListener;
        return this;
    }

    @Override
    public String toString() {
        return "UserEvveriaModel_{member=" + member + ", isSelected=" + selected + ", isEnableDivider=" + enabled + "}" + super.toString();
    }

    @Override
    public UserEvveriaModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Forwards to spanSizeOverride and returns this for chaining.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(EventHolder object) {
        // super.unbind runs before the unbound listener is notified.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo comes first; addWithDebugValidation then records the model's state so that
        // handlePreBind and handlePostBind have something to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
