/*
 * Epoxy model for one image item in the event composer carousel. It holds a file, a path string
 * and two callbacks kept in the inherited fields actionDelete and actionDeleteAttach. Setters that
 * change bound state call onMutation and return this for chaining. equals and hashCode cover the
 * file, the path and both callbacks, but count each lifecycle listener only by whether it is set.
 * The bind hooks compare the current hash with the one recorded when the model was added to a
 * controller.
 */
package app.event.compose2;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.File;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function1;

public class EventCarouselEditModel extends ImageItemBinder implements GeneratedModel<EventHolder> {

    private OnModelBoundListener<EventCarouselEditModel, EventHolder> bindListener;
    private OnModelUnboundListener<EventCarouselEditModel, EventHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<EventCarouselEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventCarouselEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for each carousel item unless another layout is given.
        return R.layout.layout_event_compose_carusel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventCarouselEditModel)) {
            return false;
        }
        // Inherited base state must match before this class's own fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        final EventCarouselEditModel that = (EventCarouselEditModel) o;
        // The four lifecycle listeners match when both sides are set or both are null.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }

        // Both callbacks are compared with equals; two nulls are equal, and one null with one set
        // are not.
        if (actionDelete != null ? !actionDelete.equals(that.actionDelete) : that.actionDelete != null) {
            return false;
        }
        if (actionDeleteAttach != null ? !actionDeleteAttach.equals(that.actionDeleteAttach) : that.actionDeleteAttach != null) {
            return false;
        }
        // File and path are read through the inherited getters, so any logic in those getters
        // applies here too.
        if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
            return false;
        }
        if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field from equals feeds the hash in the same order, so any change to file, path or
        // a callback changes the value that validateStateHasNotChangedSinceAdded checks.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (actionDelete != null ? actionDelete.hashCode() : 0);
        result = 31 * result + (actionDeleteAttach != null ? actionDeleteAttach.hashCode() : 0);
        result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
        result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);

        return result;
    }

    public EventCarouselEditModel setOnTitleChangeListener(final Function1<? super String, Unit> listener) {
        // setOnTitleChangeListener stores its callback in actionDelete, which equals and hashCode
        // both include.
        onMutation();
        actionDelete = listener;
        return this;
    }

    public EventCarouselEditModel setOnFileClickListener(final Function1<? super File, Unit> listener) {
        onMutation();
        // setOnFileClickListener stores its callback in actionDeleteAttach, after the mutation
        // guard.
        actionDeleteAttach = listener;
        return this;
    }

    @Override
    public void handlePostBind(EventHolder holder, int i) {
        // The optional bind listener runs first, then the post-bind hash check.
        if (this.bindListener != null)
            bindListener.onModelBound(this, holder, i);

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public EventCarouselEditModel setFile2(final File attach) {
        // Goes through the inherited setFile after onMutation, so the file is read back with
        // getFile.
        onMutation();
        super.setFile(attach);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, then the state that later validation checks against is
        // recorded.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Shows the file as attach and the uri as path, followed by the base description.
        return "CarouseFileEditModel_{" +
                "attach=" + getFile() +
                ", path=" + getUri() +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder view, int position) {
        // Fails if the hash changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventCarouselEditModel id(final long id) {
        // Calls the inherited id setter, then returns the concrete type for chaining.
        super.id(id);
        return this;
    }

    public EventCarouselEditModel setSubtitle(final CharSequence subtitle) {
        // Passes the text to the inherited id(CharSequence), so the subtitle decides the model id
        // rather than any shown field.
        super.id(subtitle);
        return this;
    }
    
    public EventCarouselEditModel setPath(final String uri) {
        // The path string goes to the inherited setUri and is read back through getUri in equals
        // and toString.
        onMutation();
        super.setUri(uri);
        return this;
    }
    
    @Override
    public void unbind(EventHolder holder) {
        super.unbind(holder);
        // The optional unbind listener is called after the base unbind.
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, holder);
        }
    }
}
