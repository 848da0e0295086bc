/*
 * Models one row of event details for an Epoxy list, laid out with
 * layout_event_details_settings_item. The row holds text content, an icon resource, a line limit,
 * a background value, a link click callback and a links flag. Each setter calls onMutation and
 * then writes one field, and the callback is written through the base class setter. equals and
 * hashCode compare all of these, so Epoxy rebinds the row when any of them changes, and the bind
 * checks use that same hash to spot edits made after the model was added.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventDetailsItemModel
    extends LinkableTextItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, EventDetailsItemModelBuilder {
  /**
   * Optional lifecycle hooks. Only their presence counts in equals and hashCode.
   */
  private OnModelBoundListener<EventDetailsItemModel, EventHolder> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventDetailsItemModel, EventHolder> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventDetailsItemModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventDetailsItemModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventDetailsItemModel() {
  }

  /**
   * Delegates to id so the builder interface can set the Epoxy id.
   */
  @Override
  public EventDetailsItemModelBuilder idForBuilder(long id) {
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventDetailsItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventDetailsItemModel that = (EventDetailsItemModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The content comparison is null-safe, so two null contents are equal, but null and an empty
    // string are not.
    if ((content != null) ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (iconRes != that.iconRes) {
      return false;
    }
    if (maxLines != that.maxLines) {
      return false;
    }
    // backgroundRes is compared with equals rather than ==, so it is a reference value that may be
    // null.
    if ((backgroundRes != null) ? !backgroundRes.equals(that.backgroundRes) : that.backgroundRes != null) {
      return false;
    }
    // The callback lives in the base class and is read through its getter on both sides.
    if ((getLinkClickAction() != null) ? !getLinkClickAction().equals(that.getLinkClickAction()) : that.getLinkClickAction() != null) {
      return false;
    }
    if (linksEnabled != that.linksEnabled) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The fields come in the same order as in equals. For example, iconRes 7 and maxLines 2 turn
    // into result*31+7, and that result times 31 plus 2. linksEnabled adds 1 or 0.
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + iconRes;
    result = 31 * result + maxLines;
    result = 31 * result + (backgroundRes != null ? backgroundRes.hashCode() : 0);
    result = 31 * result + (getLinkClickAction() != null ? getLinkClickAction().hashCode() : 0);
    result = 31 * result + (linksEnabled ? 1 : 0);
    return result;
  }

  @Override
  public EventDetailsItemModel setOnContentChanged(
      Function1<? super String, Unit> onContentChanged) {
    onMutation();
    // Stored through the base setter rather than a field here, which is why equals and hashCode
    // read it back with getLinkClickAction.
    super.setLinkClickAction(onContentChanged);
    return this;
  }

  @Override
  public EventDetailsItemModel setContent(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  @Override
  public EventDetailsItemModel setEnableHtml(boolean enableHTML) {
    onMutation();
    // The enableHTML flag is kept as linksEnabled, the field that equals compares and toString
    // prints as enableHTML.
    this.linksEnabled = enableHTML;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_event_details_settings_item;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Called after the bind listener so that any change the listener makes is detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventDetailsItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventDetailsItemModel setMaxLines(int maxLines) {
    onMutation();
    // Stored as given. Because maxLines is part of equals and hashCode, a different limit makes
    // Epoxy rebind the row.
    this.maxLines = maxLines;
    return this;
  }

  @Override
  public String toString() {
    return "EventDetailsItemModel_{"
        + "content=" + content
        + ", res=" + iconRes
        + ", maxLines=" + maxLines
        + ", resBackground=" + backgroundRes
        + ", enableHTML=" + linksEnabled
        + "}"
        + super.toString();
  }

  @Override
  public EventDetailsItemModel setRes(int iconRes) {
    onMutation();
    // The icon resource id is compared with == and added directly into the hash.
    this.iconRes = iconRes;
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    // The base unbind runs before the listener is notified.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // addWithDebugValidation must follow the base add, so the recorded state belongs to the model
    // as it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
