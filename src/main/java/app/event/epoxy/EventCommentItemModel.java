/*
 * Epoxy list model for one comment row, inflating layout_item_comment and carrying a Comment, a
 * highlighted flag and a click callback from CommentItem. Callers chain setComment, setAction and
 * setStringId through CommentItemModelBuilder before the model is added. Each setter passes
 * through onMutation so Epoxy can reject writes made after addTo. equals and hashCode cover the
 * comment, the callback, the highlighted flag and whether each listener is set, which is what
 * Epoxy's diffing and the bind-time checks compare.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Comment;

import kotlin.Unit;
import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class EventCommentItemModel extends CommentItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, CommentItemModelBuilder {
  /**
   * Listener slots that count only by whether they are null.
   */
  private OnModelBoundListener<EventCommentItemModel, EventHolder> bindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventCommentItemModel, EventHolder> unbindListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventCommentItemModel, EventHolder> visibilityStateListener_EpoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventCommentItemModel, EventHolder> visibilityListener_EpoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_item_comment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventCommentItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventCommentItemModel that = (EventCommentItemModel) o;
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
    // The callback is compared with its own equals, so two models holding different callback
    // objects count as different and the row is rebound, unless that callback type defines equals
    // differently.
    kotlin.jvm.functions.Function0<Unit> _actionClick = actionClick;
    if (_actionClick != null ? !_actionClick.equals(that.actionClick) : that.actionClick != null) {
      return false;
    }
    Comment _comment = comment;
    // A null comment matches only another null comment.
    if (_comment != null ? !_comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    // highlighted takes part in equality and in the last hash step, so toggling it marks the row
    // as changed.
    if (highlighted != that.highlighted) {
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
    // Hash order follows equals: listener flags, then callback, comment and highlighted. Each null
    // field or false flag adds 0, so with all of them empty the result is super.hashCode()
    // multiplied by 31 seven times, with int overflow wrapping.
    result = 31 * result + (actionClick != null ? actionClick.hashCode() : 0);
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + (highlighted ? 1 : 0);
    return result;
  }

  @Override
  public EventCommentItemModel setAction(kotlin.jvm.functions.Function0<Unit> action) {
    // Every setter calls onMutation() before writing its field.
    onMutation();
    // Because onMutation runs first, a rejected late change leaves the previous callback in place.
    this.actionClick = action;
    return this;
  }

  @Override
  public EventCommentItemModel setComment(Comment item) {
    // As with setAction, a change rejected by onMutation leaves the old comment untouched.
    onMutation();
    this.comment = item;
    return this;
  }

  @Override
  public void handlePostBind(EventHolder object, int position) {
    // The bind listener runs before the hash check, so a hashed change it makes is reported as a
    // change during bind.
    if (bindListener_EpoxyGeneratedModel != null) {
      bindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyController, EventHolder object,
      int position) {
    // A hash mismatch here means a setter ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventCommentItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventCommentItemModel setStringId(CharSequence key) {
    // The CharSequence key becomes the model's numeric id through Epoxy's base id method, and the
    // override returns this model so the chain continues.
    super.id(key);
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    // Base unbind first, then the optional listener with the same holder.
    super.unbind(holder);
    if (unbindListener_EpoxyGeneratedModel != null) {
      unbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // The text after isSelected= is the highlighted field, not a separate selection field.
    return "EventCommentItemModel_{" + "comment=" + comment + ", isSelected=" + highlighted + "}" + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    // Adding first and then recording the hash makes the baseline reflect the comment, callback
    // and flag as they were when added.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }
}
