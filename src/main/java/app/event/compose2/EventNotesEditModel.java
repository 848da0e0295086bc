/*
 * Wraps the notes row of the event compose list as an Epoxy model on top of NotesItemBinder, with
 * listener slots and the notes layout. Its state is the notes text, kept through the superclass
 * getter and setter, and the notesChanged callback. Both setters call onMutation first. addTo
 * records the model, and the bind hooks verify that its hash still matches, so text and callback
 * must be set before the model is added. equals and hashCode cover both values, so edited text
 * makes Epoxy see a changed row and rebind it.
 */
package app.event.compose2;

import android.annotation.SuppressLint;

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
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventNotesEditModel extends NotesItemBinder implements GeneratedModel<EventHolder>, NotesEditModelBuilder {
    private OnModelBoundListener<EventNotesEditModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventNotesEditModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventNotesEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventNotesEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    public NotesEditModelBuilder setId(long id) {
        // Goes through id(long) so both the builder and the Epoxy chain set the same id.
        return id(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventNotesEditModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventNotesEditModel eventNotesEditModel = (EventNotesEditModel) o;
        // Listeners are compared by presence only.
        if ((this.boundListener == null) != (eventNotesEditModel.boundListener == null) || (this.unboundListener == null) != (eventNotesEditModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventNotesEditModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventNotesEditModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // The callback is compared with its own equals, so two different function objects that
        // don't report equal count as a change.
        if (this.notesChanged != null ? !this.notesChanged.equals(eventNotesEditModel.notesChanged) : eventNotesEditModel.notesChanged != null) {
            return false;
        }
        // Reads through getNotes, so whatever the superclass stores decides equality, and a null
        // text matches only another null.
        if (getNotes() != null ? !getNotes().equals(eventNotesEditModel.getNotes()) : eventNotesEditModel.getNotes() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Takes two more base-31 steps than the listener flags alone. With all listeners, the
        // callback and the notes null, the result is super.hashCode() times 31^6 (887503681),
        // wrapping on overflow.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.notesChanged != null ? this.notesChanged.hashCode() : 0)) * 31) + (getNotes() != null ? getNotes().hashCode() : 0);
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        // Checked after the bound listener, so edits made inside that callback also fail the hash
        // check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
        // Fails with this message if a setter ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventNotesEditModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_compose_notes;
    }

    @Override
    public EventNotesEditModel notes(String notes) {
        // Comes first so a model already in a controller is rejected before the text changes.
        onMutation();
        // Uses the superclass setter, not a field, so the value lands where getNotes, equals and
        // toString read it.
        super.setNotes(notes);
        return this;
    }

    @Override
    public EventNotesEditModel setOnNotesChanged(Function1<? super String, Unit> notesChanged) {
        onMutation();
        // The callback is stored after the mutation check, so it too is frozen once the model is
        // added.
        this.notesChanged = notesChanged;
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // Prints the notes text ahead of the superclass string, which helps in debug messages from
        // failed checks.
        return "EventNotesEditModel_{notes=" + getNotes() + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state after registration for the later bind checks.
        addWithDebugValidation(controller);
    }
}
