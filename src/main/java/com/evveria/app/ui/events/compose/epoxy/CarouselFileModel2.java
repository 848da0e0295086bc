/*
 * Epoxy model for one carousel file entry, laid out with the compose carousel layout and holding a
 * file path and a delete callback. Setters call onMutation before changing a field, and equals and
 * hashCode cover both fields. The validation run on adding, before binding and after binding can
 * then report a change made after the model was added to a controller. The four bound, unbound and
 * visibility listener fields count in equality only by whether they are set.
 */
package com.evveria.app.ui.events.compose.epoxy;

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

public class CarouselFileModel2 extends CarouselFileModel implements GeneratedModel<EventHolder> {
  private OnModelBoundListener<CarouselFileModel2, EventHolder> boundListener;
  private OnModelUnboundListener<CarouselFileModel2, EventHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<CarouselFileModel2, EventHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<CarouselFileModel2, EventHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_compose_carusel;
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
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselFileModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state at add time for the pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  public CarouselFileModel2 setTitle(CharSequence title) {
    // The title is not stored; it becomes the model id, so two entries with the same title share
    // an id.
    super.id(title);
    return this;
  }

  public CarouselFileModel2 setOnPathChanged(Function1<? super String, Unit> listenerDelete) {
    // onMutation comes before the write so Epoxy can reject a change to a model that is already
    // added to a controller.
    onMutation();
    this.listenerDelete = listenerDelete;
    return this;
  }

  public CarouselFileModel2 setPath(String path) {
    onMutation();
    this.path = path;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselFileModel2)) return false;
    if (!super.equals(o)) return false;
    CarouselFileModel2 that = (CarouselFileModel2) o;
    // Listeners compare only by presence, so two models with different non-null bound listeners
    // are still equal.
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
    // The delete callback and the path compare with equals; a callback object without its own
    // equals is equal only to itself.
    if (listenerDelete != null ? !listenerDelete.equals(that.listenerDelete) : that.listenerDelete != null) {
      return false;
    }
    if (path != null ? !path.equals(that.path) : that.path != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike; each listener adds only 1 or 0 at its step, and
    // null fields add 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (listenerDelete != null ? listenerDelete.hashCode() : 0);
    result = 31 * result + (path != null ? path.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarouseFileModel_{"
        + "path=" + path
        + "}"
        + super.toString();
  }
}
