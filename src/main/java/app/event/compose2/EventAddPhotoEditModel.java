/*
 * Wraps the add-photo row of the event compose list as an Epoxy model. It adds bound and unbound
 * listener slots to AddPhotoItemBinder, picks the row layout, and owns one piece of state, the
 * click function in addPhotoListener. The setter calls onMutation before writing. addTo records
 * the model with the controller, and the pre-bind and post-bind hooks check that its hash has not
 * moved since then, so the click function must be set before the model is added.
 */
package app.event.compose2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;

public class EventAddPhotoEditModel extends AddPhotoItemBinder implements GeneratedModel<EventHolder>, EventEditModelBuilder {
    private OnModelBoundListener<EventAddPhotoEditModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventAddPhotoEditModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventAddPhotoEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventAddPhotoEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    public EventEditModelBuilder setId(long id) {
        // Routes through id(long) so the builder interface and the Epoxy chain share one id path.
        return id(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventAddPhotoEditModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventAddPhotoEditModel eventAddPhotoEditModel = (EventAddPhotoEditModel) o;
        // Listeners are compared by presence only.
        if ((this.boundListener == null) != (eventAddPhotoEditModel.boundListener == null) || (this.unboundListener == null) != (eventAddPhotoEditModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventAddPhotoEditModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventAddPhotoEditModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // The click function is compared with its own equals, so different function objects that
        // don't report equal make otherwise matching models differ.
        if (this.addPhotoListener != null ? !this.addPhotoListener.equals(eventAddPhotoEditModel.addPhotoListener) : eventAddPhotoEditModel.addPhotoListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each value into a base-31 chain, with listener slots counted as 0 or 1. For
        // example, with every listener and the click function null, the result is super.hashCode()
        // times 31^5 (28629151), wrapping on int overflow. It must stay consistent with equals,
        // since the bind checks compare this hash.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.addPhotoListener != null ? this.addPhotoListener.hashCode() : 0);
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so a change made inside that callback is also caught
        // against the hash recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventAddPhotoEditModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_compose_photo;
    }

    @Override
    public EventAddPhotoEditModel setOnClickListener(Function0<Unit> listener) {
        // Comes before the write, so a model already added is rejected before the field changes.
        onMutation();
        this.addPhotoListener = listener;
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        // The superclass cleanup runs first, so the unbound listener is called after it.
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        return "EventAddPhotoEditModel_{}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo has registered the model, recording the state that the bind hooks
        // later check.
        addWithDebugValidation(controller);
    }
}
