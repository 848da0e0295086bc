/*
 * Epoxy model for the title row of the event compose screen, built on TitleLocationModel with the
 * compose title layout. Text setters pass through the inherited updateTitle, updateHint and
 * updateSubtitle after onMutation. The callback setters store the text-change listener and the
 * three click listeners in inherited fields. Equality and hashing cover those four callbacks plus
 * the values returned by getTitle, getLocation and getChipText, so Epoxy's add, pre-bind and
 * post-bind checks catch a change made after the model was added to a controller. The bound,
 * unbound and visibility listeners count only by whether they are set.
 */
package com.evveria.app.ui.events.compose.epoxy;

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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventTitleModel extends TitleLocationModel implements GeneratedModel<EventHolder> {
  private OnModelBoundListener<EventTitleModel, EventHolder> boundListener;
  private OnModelUnboundListener<EventTitleModel, EventHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<EventTitleModel, EventHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<EventTitleModel, EventHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_compose_title;
  }

  @Override
  public void unbind(EventHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a listener that mutates the model is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventTitleModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Chainable alias of id(long) that returns this type.
   */
  public EventTitleModel setId(long id) {
    id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state at add time for the bind checks.
    addWithDebugValidation(controller);
  }

  public EventTitleModel setTitle(String title) {
    // Each setter calls onMutation before changing state so Epoxy can reject edits to a model that
    // is already added to a controller.
    onMutation();
    super.updateTitle(title);
    return this;
  }

  public EventTitleModel setHint(String hint) {
    onMutation();
    super.updateHint(hint);
    return this;
  }

  /**
   * The value goes through updateSubtitle; equality reads getTitle, getLocation and getChipText,
   * not a subtitle or hint getter.
   */
  public EventTitleModel setSubtitle(String value) {
    onMutation();
    super.updateSubtitle(value);
    return this;
  }

  public EventTitleModel setOnTextChanged(Function1<? super String, Unit> listenerTitleChanged) {
    onMutation();
    this.listenerTitleChanged = listenerTitleChanged;
    return this;
  }

  /**
   * The first, second and third click callbacks land in listenerChipClick, listenerLocation and
   * listenerCloseClear respectively.
   */
  public EventTitleModel setOnFirstClick(Function0<Unit> listenerChipClick) {
    onMutation();
    this.listenerChipClick = listenerChipClick;
    return this;
  }

  public EventTitleModel setOnSecondClick(Function0<Unit> listenerLocation) {
    onMutation();
    this.listenerLocation = listenerLocation;
    return this;
  }

  public EventTitleModel setOnThirdClick(Function0<Unit> listenerCloseClear) {
    onMutation();
    this.listenerCloseClear = listenerCloseClear;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventHolder object, int position) {
    // Runs before binding; an edit between adding and binding changes the hash and fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTitleModel)) return false;
    if (!super.equals(o)) return false;
    EventTitleModel that = (EventTitleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Callbacks compare with equals; an object without its own equals matches only itself, so
    // passing a new callback instance makes the model unequal.
    if (listenerTitleChanged != null ? !listenerTitleChanged.equals(that.listenerTitleChanged) : that.listenerTitleChanged != null) {
      return false;
    }
    if (listenerChipClick != null ? !listenerChipClick.equals(that.listenerChipClick) : that.listenerChipClick != null) {
      return false;
    }
    if (listenerCloseClear != null ? !listenerCloseClear.equals(that.listenerCloseClear) : that.listenerCloseClear != null) {
      return false;
    }
    if (listenerLocation != null ? !listenerLocation.equals(that.listenerLocation) : that.listenerLocation != null) {
      return false;
    }
    // Text values are read through the getters, so equality follows what the inherited state holds
    // after the update calls.
    if ((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)) {
      return false;
    }
    if ((getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null)) {
      return false;
    }
    if ((getChipText() != null ? !getChipText().equals(that.getChipText()) : that.getChipText() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals; null values and absent listeners add 0 at their
    // step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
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
  public String toString() {
    // The chip text is printed under the label emoji.
    return "EventTitleModel_{"
        + "title=" + getTitle()
        + ", location=" + getLocation()
        + ", emoji=" + getChipText()
        + "}"
        + super.toString();
  }
}
