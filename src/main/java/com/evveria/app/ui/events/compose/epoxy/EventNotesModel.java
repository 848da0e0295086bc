/*
 * Configures the Epoxy row for an event's notes text. It adds to NotesModel chainable setters for
 * the id, the notes string and a callback taking a String. Each setter calls onMutation before
 * writing, and addTo registers the model with a controller. The pre-bind and post-bind checks fail
 * if the model's state differs from when it was added. Lifecycle listeners count only by presence,
 * while the notes callback and text are compared by value.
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

import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventNotesModel extends NotesModel implements GeneratedModel<EventHolder>, EventNotesModelBuilder {
    /**
     * Lifecycle callbacks that equality and hashing treat only as set or unset.
     */
    private OnModelBoundListener<EventNotesModel, EventHolder> boundListener;
    private OnModelUnboundListener<EventNotesModel, EventHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<EventNotesModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventNotesModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_event_compose_notes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any state checked by NotesModel's equals must match before the fields here are compared.
        if (!(obj instanceof EventNotesModel) || !super.equals(obj)) {
            return false;
        }
        EventNotesModel eventNotesModel = (EventNotesModel) obj;
        // Presence only: two different non-null listeners in the same slot still pass.
        if ((this.boundListener == null) != (eventNotesModel.boundListener == null) || (this.unboundListener == null) != (eventNotesModel.unboundListener == null) || (this.visibilityChangedListener == null) != (eventNotesModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (eventNotesModel.visibilityStateChangedListener == null)) {
            return false;
        }
        Function1<? super String, Unit> listener = this.notesChanged;
        // Compared with equals. A new lambda passed on each build, with no equals of its own,
        // makes the models differ even when the text is the same.
        if (listener == null ? eventNotesModel.notesChanged != null : !listener.equals(eventNotesModel.notesChanged)) {
            return false;
        }
        // Two null notes are equal, but null and the empty string are not.
        return getNotes() == null ? eventNotesModel.getNotes() == null : getNotes().equals(eventNotesModel.getNotes());
    }

    @Override
    public int hashCode() {
        // With h = super.hashCode() and no lifecycle listeners set, this prefix is h*31^5. Int
        // overflow simply wraps.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31;
        Function1<? super String, Unit> listener = this.notesChanged;
        // Adds the callback hash, multiplies by 31, then adds the notes hash. With no callback and
        // notes "a", the result is hashCode*31 + 97.
        return ((hashCode + (listener != null ? listener.hashCode() : 0)) * 31) + (getNotes() != null ? getNotes().hashCode() : 0);
    }

    // Notifies the bound listener, then checks that binding did not mutate the model.
    @Override
    public void handlePostBind(EventHolder eventHolder, int i) {
        OnModelBoundListener<EventNotesModel, EventHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, eventHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EventHolder eventHolder, int i) {
        // Fails if a setter changed the model after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public EventNotesModel id(long id) {
        // Narrows the return type so chained calls still reach notes and onNotesChanged.
        super.id(id);
        return this;
    }

    @Override
    public EventNotesModel notes(String notes) {
        // onMutation precedes the write, so a change after the model was added is caught instead
        // of silently altering a shown row.
        onMutation();
        // Goes through the superclass setter, so the value equals and hashCode later read through
        // getNotes is the one stored here.
        super.setNotes(notes);
        return this;
    }

    @Override
    public EventNotesModel onNotesChanged(Function1<? super String, Unit> listener) {
        onMutation();
        // Held in the superclass field read by equals and hashCode, so replacing it changes both.
        this.notesChanged = listener;
        return this;
    }

    @Override
    public void unbind(EventHolder eventHolder) {
        // The superclass unbind runs before the unbound listener is called.
        super.unbind(eventHolder);
        OnModelUnboundListener<EventNotesModel, EventHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, eventHolder);
        }
    }

    public String toString() {
        // Includes the notes text and prints null when it is unset.
        return "EventNotesModel_{notes=" + getNotes() + "}" + super.toString();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Follows super.addTo and links the model to this controller, which the bind checks rely
        // on.
        addWithDebugValidation(controller);
    }
}
