/*
 * Epoxy list model that inflates the event details ads layout on top of CreateEventAdItem and
 * binds through EventHolder. It adds no data fields of its own, so equality and hashing come from
 * the base model plus whether each of four listener slots is set. Epoxy calls handlePreBind, then
 * binds, then calls handlePostBind. Both hooks compare the current hashCode with the one recorded
 * in addTo, to catch changes made after the model was added.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class CreateEventAdsModel extends CreateEventAdItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, CreateEventAdsModelBuilder {
    /**
     * Listener slot. In equals and hashCode only whether each slot is null counts, never which
     * listener object it holds.
     */
    private OnModelBoundListener<CreateEventAdsModel, EventHolder> bindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelUnboundListener<CreateEventAdsModel, EventHolder> unbindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CreateEventAdsModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityChangedListener<CreateEventAdsModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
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
        // Comparing null-ness rather than the listeners themselves keeps two otherwise equal
        // models equal even when they carry different listener instances.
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
        // Each set listener adds 1 before the next multiply. With a base hash of 1 and no
        // listeners the result is 31^4 = 923521, and with only the bind listener set it is 32,
        // 992, 30752, then 953312.
        result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(EventHolder object, int position) {
        // The optional bind listener runs before the check, so a listener that changes hashed
        // state makes the check fail with the during-bind message.
        if (bindListener_EpoxyGeneratedModel != null) {
            bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object, int position) {
        // Runs before binding, so a differing hashCode here means the model changed somewhere
        // between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CreateEventAdsModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CreateEventAdsModel setStringId(CharSequence key) {
        // The base Epoxy method turns the CharSequence key into the model's id, and the override
        // only narrows the return type for chaining.
        super.id(key);
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        // Base unbind runs first, and only then does the unbind listener, if set, receive the
        // holder.
        super.unbind(holder);
        if (unbindListener_EpoxyGeneratedModel != null) {
            unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        return "CreateEventAdsModel_{}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        // The model is added first and its hashCode recorded afterwards, and that recorded value
        // is the baseline the pre- and post-bind checks compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }
}
