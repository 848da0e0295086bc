package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import holder.EventHolder;

/**
 * This model shares its layout with EventAdsModel, but the instanceof check in equals keeps the
 * two classes from comparing equal.
 */
@SuppressLint("NonConstantResourceId")
public class CreateEventAdsModel extends CreateEventAdItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, CreateEventAdsModelBuilder {
    private OnModelBoundListener<CreateEventAdsModel, EventHolder> bindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelUnboundListener<CreateEventAdsModel, EventHolder> unbindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CreateEventAdsModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityChangedListener<CreateEventAdsModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

    @Override
    protected int C0() {
        return R.layout.layout_event_details_ads;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CreateEventAdsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CreateEventAdsModel that = (CreateEventAdsModel) o;
        // Only listener presence is compared here. Once super.equals passes, any two instances
        // with the same set of attached listeners are equal.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each present listener adds 1, and the result is multiplied by 31 at every step. Example:
        // with super hash 0 and only the bind listener set, the value is 31^3 = 29791.
        result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void Z(EventHolder object, int position) {
        // The bind listener sees the position before V0 is called with it.
        if (bindListener_EpoxyGeneratedModel != null) {
            bindListener_EpoxyGeneratedModel.a(this, object, position);
        }
        V0("The model was changed during the bind call.", position);
    }

    @Override
    public void s0(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object, int position) {
        V0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CreateEventAdsModel I0(long id) {
        super.I0(id);
        return this;
    }

    @Override
    public CreateEventAdsModel setStringId(CharSequence key) {
        super.J0(key);
        return this;
    }

    @Override
    public void U0(EventHolder holder) {
        // The base call runs first, then the unbind listener if one is attached.
        super.U0(holder);
        if (unbindListener_EpoxyGeneratedModel != null) {
            unbindListener_EpoxyGeneratedModel.a(this, holder);
        }
    }

    @Override
    public String toString() {
        // The braces are empty because the class has no fields of its own to print.
        return "CreateEventAdsModel_{}" + super.toString();
    }

    @Override
    public void w0(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.w0(modelCollector);
        x0(modelCollector);
    }
}
