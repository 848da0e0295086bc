/*
 * Epoxy model for a checkbox row that says whether an event may be edited. The checked state and
 * the change callback are set through chained setters, and each setter calls onMutation before it
 * writes. equals and hashCode cover those two values, but for the lifecycle listeners they check
 * only whether each one is set, so Epoxy's diffing rebinds the row when the state or the callback
 * differs. Before and after binding, the model checks its hash against the one recorded when it
 * was added to a controller.
 */
package app.event.compose2;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;

import app.ui.base.EventHolder;

import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventAllowEditModel extends CheckboxItemBinder implements GeneratedModel<EventHolder>, EventAllowEditModelBuilder {

    /**
     * Each of these listeners counts in equals and hashCode only by being null or not, never by
     * identity.
     */
    private OnModelBoundListener<EventAllowEditModel, EventHolder> bindListener;
    private OnModelUnboundListener<EventAllowEditModel, EventHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<EventAllowEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventAllowEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row unless a different layout is given to the model.
        return R.layout.layout_event_allow_edit;
    }

    @Override
    public EventAllowEditModel id(final long id) {
        // Calls the inherited id setter, then returns this typed as EventAllowEditModel so chained
        // calls keep the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first; addWithDebugValidation then records the state that the bind
        // hooks later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EventAllowEditModel setAllowEdit(final boolean isAllowEdit) {
        // onMutation must run before the write so that Epoxy can reject a change made after the
        // model was added to a controller.
        onMutation();
        // The value goes into the inherited checked field, which equals, hashCode and toString all
        // read.
        this.checked = isAllowEdit;
        return this;
    }

    @Override
    public void unbind(EventHolder holder){
        super.unbind(holder);
        // The unbind listener is optional, so it is called only when one was set.
        if (this.unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }



    @Override
    public EventAllowEditModelBuilder setId(final long id) {
        // Fulfils the builder interface by delegating to id(long), which returns this same
        // instance.
        return id(id);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventAllowEditModel)) {
            return false;
        }
        // Inherited state is compared first, so two rows with different base data never reach the
        // field checks below.
        if (!super.equals(o)) {
            return false;
        }
        final EventAllowEditModel that = (EventAllowEditModel) o;
        // The listeners match when both are set or both are null, whatever instance they hold.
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

        // Null-safe comparison: two null callbacks are equal, and one null with one set are not.
        if (allowChange != null ? !allowChange.equals(that.allowChange) : that.allowChange != null) {
            return false;
        }
        if (checked != that.checked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The terms follow the same order as equals. The last step is 31 times the previous result
        // plus 1 or 0, so toggling checked alone changes the hash by exactly 1, which is enough
        // for the validation check to notice.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (allowChange != null ? allowChange.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        return result;
    }

    @Override
    public EventAllowEditModel setOnAllowEditChangeListener(final Function1<? super Boolean, Unit> listener) {
        // Same mutation guard as setAllowEdit; the callback joins equals and hashCode, so a new
        // callback instance can make the row differ.
        onMutation();
        allowChange = listener;
        return this;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        // The bind listener runs before validation, so a listener that mutates the model makes the
        // check below fail.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        // Compares the current hash with the one captured at addTo and fails with this message if
        // any bound field changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder view, int position) {
        // Runs before binding to catch changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // Prints checked under the label isAllowEdit, followed by the base model's description.
        return "EpoxyEditAllowEditModel_{" +
                "isAllowEdit=" + checked +
                "}" + super.toString();
    }
}
