/*
 * Epoxy list model that inflates the event details ads layout on top of EventDetailsAdItem, bound
 * through EventHolder. It declares no data fields, so its identity for diffing is the base model's
 * state plus four listener null-flags. addTo records a hashCode baseline, and handlePreBind and
 * handlePostBind check against it around each bind, when Epoxy's debug validation is on.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class EventAdsModel extends EventDetailsAdItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventAdsModelBuilder {
    /**
     * Listener slots that count only as set or unset in equals and hashCode.
     */
    private OnModelBoundListener<EventAdsModel, EventHolder> bindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelUnboundListener<EventAdsModel, EventHolder> unbindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventAdsModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventAdsModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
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
        // Only null-ness is compared, so swapping one non-null listener for another leaves the two
        // models equal.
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
        // Mirrors equals: a set listener contributes 1 and an unset one 0. For example, base hash
        // 2 with no listeners gives 2 * 31^4 = 1847042.
        result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(EventHolder object, int position) {
        // The listener sees the model and position before the during-bind check runs, so any
        // hashed change it makes is reported with this message.
        if (bindListener_EpoxyGeneratedModel != null) {
            bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object, int position) {
        // Catches changes made after addTo but before binding starts.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventAdsModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EventAdsModel setStringId(CharSequence key) {
        // The key goes to Epoxy's CharSequence id, which sets the numeric id the controller uses
        // to match this model across rebuilds.
        super.id(key);
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        // Base cleanup first, then the optional unbind listener.
        super.unbind(holder);
        if (unbindListener_EpoxyGeneratedModel != null) {
            unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        return "EventAdsModel_{}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // The hash baseline is taken after the model joins the controller, so later bind checks
        // compare against the state it had when added.
        addWithDebugValidation(modelCollector);
    }
}
