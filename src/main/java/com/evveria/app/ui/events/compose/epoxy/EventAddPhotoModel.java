/*
 * Configures one Epoxy row for the compose screen's photo button. It adds to AddPhotoModel
 * chainable setters for the id and click callback, plus the equality Epoxy uses to decide when to
 * rebind. A controller sets the fields, then addTo registers the model with it. handlePreBind and
 * handlePostBind then fail, with their own messages, if the model differs from its state when it
 * was added. For that reason every setter calls onMutation before writing.
 */
package com.evveria.app.ui.events.compose.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class EventAddPhotoModel extends AddPhotoModel implements GeneratedModel<EventHolder>, EventAddPhotoModelBuilder {
    /**
     * Lifecycle callbacks. equals and hashCode look only at whether each one is null, never at
     * which instance is set.
     */
    private OnModelBoundListener<EventAddPhotoModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventAddPhotoModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventAddPhotoModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventAddPhotoModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_compose_photo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Superclass equality runs first, so any state held in AddPhotoModel must also match.
        if (!(obj instanceof EventAddPhotoModel) || !super.equals(obj)) {
            return false;
        }
        EventAddPhotoModel eventAddPhotoModel = (EventAddPhotoModel) obj;
        // Only presence counts here: two models that each hold a different bound listener still
        // pass this check.
        if ((this.boundListener == null) != (eventAddPhotoModel.boundListener == null) || (this.unboundListener == null) != (eventAddPhotoModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventAddPhotoModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventAddPhotoModel.visibilityStateChangedListener == null)) {
            return false;
        }
        Function0<Unit> listener = this.listenerAddPhoto;
        Function0<Unit> otherListener = eventAddPhotoModel.listenerAddPhoto;
        // The click callback is compared with equals. A Kotlin lambda that does not override it
        // matches only itself, so a new lambda on each build makes otherwise identical models
        // unequal and the row is rebound.
        return listener == null ? otherListener == null : listener.equals(otherListener);
    }

    @Override
    public int hashCode() {
        // Folds each listener's presence in as 1 or 0 with the multiply-by-31 chain, wrapping on
        // int overflow. With super.hashCode() = h and no listeners set, this is h*31^5. Setting
        // only boundListener adds 31^4 = 923521.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31;
        Function0<Unit> listener = this.listenerAddPhoto;
        // Every field compared in equals is hashed here too, since the bind checks detect a
        // changed model through this value.
        return hashCode + (listener != null ? listener.hashCode() : 0);
    }

    // Notifies the bound listener, then checks that binding did not mutate the model.
    @Override
    public void handlePostBind(EventHolder eventHolder, int i) {
        OnModelBoundListener<EventAddPhotoModel, EventHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, eventHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EventHolder eventHolder, int i) {
        // Fails if a setter ran after addTo but before this bind; the message separates this case
        // from a change made during binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EventAddPhotoModel id(long id) {
        // Returns this type so chained calls can still reach onPhotoClick.
        super.id(id);
        return this;
    }

    @Override
    public EventAddPhotoModel onPhotoClick(Function0<Unit> listener) {
        // onMutation comes before the write, so a change to a model already added to a controller
        // is reported instead of silently altering a shown row.
        onMutation();
        this.listenerAddPhoto = listener;
        return this;
    }

    @Override
    public void unbind(EventHolder eventHolder) {
        // The superclass unbind logic runs before the unbound listener is told.
        super.unbind(eventHolder);
        OnModelUnboundListener<EventAddPhotoModel, EventHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, eventHolder);
        }
    }

    public String toString() {
        // Prints no properties of its own ahead of the superclass text.
        return "EventAddPhotoModel_{}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo; it ties the model to this controller so the two bind checks
        // have a state to compare against.
        addWithDebugValidation(controller);
    }
}
