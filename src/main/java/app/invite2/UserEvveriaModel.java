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

import holders.EventHolder;

import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for one contact row in layout_item_share_user. Epoxy diffs models with equals and
 * hashCode, so every field added here must appear in both to get the row rebound when it changes.
 */
@SuppressLint("NonConstantResourceId")
public class UserEvveriaModel extends ContactParticipantItem implements GeneratedModel<EventHolder>, ContactModelBuilder {
    private OnModelBoundListener<UserEvveriaModel, EventHolder> onModelBoundListener;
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
        // The click listener is compared with equals, unlike the other listeners. A fresh lambda
        // on each build makes two otherwise equal models differ, unless the same instance is
        // passed again.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        if (member != null ? !member.equals(that.member) : that.member != null) {
            return false;
        }
        if (isSelected != that.isSelected) {
            return false;
        }
        return isEnableDivider == that.isEnableDivider;
    }

    @Override
    public int hashCode() {
        // This must use the same fields as equals. The four listeners add only 1 or 0 for
        // presence, matching how equals treats them.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (member != null ? member.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (isEnableDivider ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(EventHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // This runs after the bound listener, so a setter called from inside that listener is
        // reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EventHolder object, int position) {
        // Rejects changes made between adding the model and binding it. Keep models unmodified
        // once handed over.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UserEvveriaModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserEvveriaModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserEvveriaModel isEnableDivider(boolean isEnableDivider) {
        // Every setter calls O0() before writing its field. Keep that order in any setter added
        // here.
        O0();
        this.isEnableDivider = isEnableDivider;
        return this;
    }

    @Override
    public UserEvveriaModel isSelected(boolean isSelected) {
        O0();
        this.isSelected = isSelected;
        return this;
    }

    @Override
    public UserEvveriaModel member(ContactParticipant member) {
        O0();
        this.member = member;
        return this;
    }

    @Override
    public UserEvveriaModel clickListener(Function1<? super ContactParticipant, Unit> clickListener) {
        O0();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public String toString() {
        // The click listener and the four model listeners are left out of this text.
        return "UserEvveriaModel_{member=" + member + ", isSelected=" + isSelected + ", isEnableDivider=" + isEnableDivider + "}" + super.toString();
    }

    @Override
    public UserEvveriaModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Forwards to T0 and returns this for chaining.
        super.T0(callback);
        return this;
    }

    @Override
    public void U0(EventHolder object) {
        // super.U0 runs before the unbound listener is notified.
        super.U0(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void w0(EpoxyController controller) {
        super.w0(controller);
        x0(controller);
    }
}
