/*
 * Epoxy model for the title row of the event composer. It holds title, location and chip text
 * values, plus four callbacks kept in fields inherited from EventFormView. Each setter calls
 * onMutation, writes one inherited value and returns this for chaining. equals and hashCode
 * compare all seven values and whether each lifecycle listener is set. The pre-bind and post-bind
 * hooks compare the hash with the one recorded at addTo, so changing a value after the model is
 * added, or during bind, is rejected.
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventTitleEditModel extends EventFormView implements GeneratedModel<EventHolder> {

    private OnModelBoundListener<EventTitleEditModel, EventHolder> bindListener;
    private OnModelUnboundListener<EventTitleEditModel, EventHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<EventTitleEditModel, EventHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<EventTitleEditModel, EventHolder> visibilityStateChangedListener;

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for the title row unless another is given.
        return R.layout.layout_event_compose_title;
    }

    public EventTitleEditModel setOnEmojiClickListener(final Function0<Unit> listener){
        // setOnEmojiClickListener stores its callback in listenerLocation, which equals and
        // hashCode include.
        this.onMutation();
        this.listenerLocation = listener;
        return this;
    }

    public EventTitleEditModel setOnTitleChangeListener(final Function1<? super String, Unit> listener){
        this.onMutation();
        // The title-change callback is stored in listenerTitleChanged and compared with equals
        // during diffing.
        this.listenerTitleChanged = listener;
        return this;
    }

    public EventTitleEditModel setTitle3(final String title){
        this.onMutation();
        // setTitle3 passes its argument to the inherited setLocation, so the value is read back
        // through getLocation.
        super.setLocation(title);
        return this;
    }

    public EventTitleEditModel setLocation2(final String location){
        this.onMutation();
        // setLocation2 passes its argument to the inherited setTitle, so the value is read back
        // through getTitle.
        super.setTitle(location);
        return this;
    }

    @Override
    public void unbind(EventHolder holder) {
        super.unbind(holder);
        // The optional unbind listener is called after the base unbind finishes.
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, holder);
        }
    }

    public EventTitleEditModel setId(final long id){
        // Delegates to id(long), which returns this instance as EventTitleEditModel.
        return id(id);
    }

    @Override
    public boolean equals(final Object o){
        if (o == this) {
            return true;
        }
        if(!(o instanceof EventTitleEditModel)){
            return false;
        }
        // Inherited state must match before the fields of this class are compared.
        if(!super.equals(o)){
            return false;
        }
        final EventTitleEditModel that = (EventTitleEditModel)o;
        // Each listener pair matches when both are set or both are null, whatever instance they
        // hold.
        if((this.bindListener == null) != (that.bindListener == null)){
            return false;
        }
        if((this.unbindListener == null) != (that.unbindListener == null)){
            return false;
        }
        if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)){
            return false;
        }
        if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)){
            return false;
        }

        // The four callbacks are compared with equals, null-safely, so a different callback
        // instance makes the models unequal unless its equals says otherwise.
        if(this.listenerTitleChanged != null ? !this.listenerTitleChanged.equals(that.listenerTitleChanged) : that.listenerTitleChanged != null){
            return false;
        }
        if(this.listenerChipClick != null ? !this.listenerChipClick.equals(that.listenerChipClick) : that.listenerChipClick != null){
            return false;
        }
        if(this.listenerCloseClear != null ? !this.listenerCloseClear.equals(that.listenerCloseClear) : that.listenerCloseClear != null){
            return false;
        }
        if(this.listenerLocation != null ? !this.listenerLocation.equals(that.listenerLocation) : that.listenerLocation != null){
            return false;
        }
        // The three text values are read through inherited getters and compared null-safely.
        if(this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null){
            return false;
        }
        if(this.getLocation() != null ? !this.getLocation().equals(that.getLocation()) : that.getLocation() != null){
            return false;
        }
        if(this.getChipText() != null ? !this.getChipText().equals(that.getChipText()) : that.getChipText() != null){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        int result = super.hashCode();
        // Hash terms follow the order of equals, so any field that equals checks also changes the
        // hash that bind validation compares.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (listenerTitleChanged != null ? listenerTitleChanged.hashCode() : 0);
        result = 31 * result + (listenerChipClick != null ? listenerChipClick.hashCode() : 0);
        result = 31 * result + (listenerCloseClear != null ? listenerCloseClear.hashCode() : 0);
        result = 31 * result + (listenerLocation != null ? listenerLocation.hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        result = 31 * result + (getChipText() != null ? getChipText().hashCode() : 0);
        return result;
    }

    @Override
    public String toString(){
        // The chip text is printed under the label emoji.
        return "EventTitleEditModel_{" +
                "title=" + getTitle() +
                ", location=" + getLocation() +
                ", emoji=" + getChipText() +
                "}" + super.toString();
    }


    public EventTitleEditModel setEmoji(final String emoji){
        // The emoji string is stored through the inherited setChipText and read back with
        // getChipText.
        this.onMutation();
        super.setChipText(emoji);
        return this;
    }

    @Override
    public void handlePostBind(EventHolder holder, int position) {
        // The bind listener runs before validation, so a mutation made inside the listener is
        // caught by the check below.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, holder, position);
        }
       validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, then its hash is recorded for the later bind checks.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder view, int position) {
        // Fails if any value changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public EventTitleEditModel id(final long id){
        // Calls the inherited id setter and returns the concrete type so chained calls keep
        // working.
        super.id(id);
        return this;
    }

    public EventTitleEditModel setOnTitleClickListener(final Function0<Unit> listener){
        // setOnTitleClickListener stores its callback in listenerChipClick.
        this.onMutation();
        this.listenerChipClick = listener;
        return this;
    }

    public EventTitleEditModel setOnLocationClickListener(final Function0<Unit> listener){
        // setOnLocationClickListener stores its callback in listenerCloseClear.
        this.onMutation();
        this.listenerCloseClear = listener;
        return this;
    }
}
