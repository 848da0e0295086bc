/*
 * Epoxy list model for the event footer text, inflating layout_event_footer and holding a string
 * resource id (textRes) and a literal text from TextItem. EventFooterModelBuilder exposes setId
 * and setContent, and setId forwards to id so the chain keeps going through the builder type. Both
 * textRes and text feed equals and hashCode, so changing either after addTo is caught by
 * onMutation or by the checks run around binding.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;
import app.epoxy.models.TextItem;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class EventFooterModel extends TextItem implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventFooterModelBuilder {
    /**
     * Listener slots, counted in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<EventFooterModel, EventHolder> bindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelUnboundListener<EventFooterModel, EventHolder> unbindListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventFooterModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

    private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventFooterModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_footer;
    }

    @Override
    public EventFooterModelBuilder setId(long id) {
        // id(id) returns this same model, so the builder call and the Epoxy id call set the same
        // id.
        return id(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventFooterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventFooterModel that = (EventFooterModel) o;
        // Only the null-ness of each listener is compared, never its identity.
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
        // textRes is compared as a plain int, and text with String.equals, where null matches only
        // null.
        if (textRes != that.textRes) {
            return false;
        }
        String _text = text;
        if (_text != null ? !_text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_EpoxyGeneratedModel != null ? 1 : 0);
        // Example with base hash 0 and no listeners: after the four listener steps the result is
        // still 0, then textRes 0 keeps it 0, and text "a" gives 0 * 31 + 97 = 97.
        result = 31 * result + textRes;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public EventFooterModel setContent(String content) {
        // onMutation() runs before text changes, as in every setter.
        onMutation();
        // setContent writes only text and leaves textRes as it is.
        this.text = content;
        return this;
    }

    @Override
    public void handlePostBind(EventHolder object, int position) {
        // The listener runs before the check, so a change it makes to text is reported as a change
        // during bind.
        if (bindListener_EpoxyGeneratedModel != null) {
            bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController,
                             EventHolder object, int position) {
        // Fails, when debug validation is on, if text or textRes changed after addTo but before
        // this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventFooterModel id(long id) {
        // Returns the concrete model so setId and further chained calls stay typed.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        // Base unbind first, then the optional listener.
        super.unbind(holder);
        if (unbindListener_EpoxyGeneratedModel != null) {
            unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // Prints both textRes and text, so a footer that shows the wrong string can be told apart
        // by which of the two is set.
        return "EventFooterModel_{" + "res=" + textRes + ", content=" + text + "}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        // The hash baseline is recorded right after the add, from the current textRes and text.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }
}
