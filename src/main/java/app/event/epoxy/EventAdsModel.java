package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import holder.EventHolder;

/**
 * This class has no fields of its own, so equality and hash rest on super plus which listeners are
 * attached. It uses the same layout as CreateEventAdsModel.
 */
@SuppressLint("NonConstantResourceId")
public class EventAdsModel extends EventDetailsAdItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventAdsModelBuilder {
    private OnModelBoundListener<EventAdsModel, EventHolder> bindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelUnboundListener<EventAdsModel, EventHolder> unbindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventAdsModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventAdsModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

    @Override
    protected int C0() {
        return R.layout.layout_event_details_ads;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventAdsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventAdsModel that = (EventAdsModel) o;
        // Listener instances are never compared, only whether each one is null.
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
        // Example: with super hash 2 and no listeners, the value is 2*31^4 = 1847042.
        result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void Z(EventHolder object, int position) {
        // The bind listener receives this model, the holder and the position before V0 runs.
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
    public EventAdsModel I0(long id) {
        super.I0(id);
        return this;
    }

    @Override
    public EventAdsModel setStringId(CharSequence key) {
        super.J0(key);
        return this;
    }

    @Override
    public void U0(EventHolder holder) {
        // The base call runs before the unbind listener.
        super.U0(holder);
        if (unbindListener_EpoxyGeneratedModel != null) {
            unbindListener_EpoxyGeneratedModel.a(this, holder);
        }
    }

    @Override
    public String toString() {
        // The braces are empty because there are no own fields to print.
        return "EventAdsModel_{}" + super.toString();
    }

    @Override
    public void w0(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.w0(modelCollector);
        x0(modelCollector);
    }
}
