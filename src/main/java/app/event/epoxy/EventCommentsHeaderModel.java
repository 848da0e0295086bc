/*
 * Models the comments header row for an Epoxy list. It keeps a comment count and a click callback,
 * inflates layout_comments_header, and joins the Epoxy bind cycle. The caller chains the setters,
 * and each one calls onMutation first, so Epoxy reports any change made after the model was added
 * to a controller. equals and hashCode cover the row's state and let Epoxy diff models to decide
 * on a rebind. The pre-bind and post-bind checks compare the current hash with the one taken when
 * the model was added.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class EventCommentsHeaderModel
    extends CommentsCountItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder>, InvitedModelBuilder {
  /**
   * These are optional hooks that handlePostBind and unbind call. equals and hashCode check only
   * whether each hook is set, not which listener it is.
   */
  private OnModelBoundListener<EventCommentsHeaderModel, EventHolder> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventCommentsHeaderModel, EventHolder> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventCommentsHeaderModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventCommentsHeaderModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventCommentsHeaderModel() {
  }

  @Override
  public InvitedModelBuilder setId(long id) {
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventCommentsHeaderModel)) {
      return false;
    }
    // The base model first compares id, layout and shown state, and only then does the code below
    // check the field values.
    if (!super.equals(o)) {
      return false;
    }
    EventCommentsHeaderModel that = (EventCommentsHeaderModel) o;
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
    if (commentsCount != that.commentsCount) {
      return false;
    }
    if ((actionClick != null) ? !actionClick.equals(that.actionClick) : that.actionClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, so replacing one listener with another leaves the hash
    // unchanged. Every step multiplies by 31 and adds the next term. With no listeners, four steps
    // each add 0. For commentsCount 3, that step then adds 3 before the callback's hash is folded
    // in.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + commentsCount;
    result = 31 * result + (actionClick != null ? actionClick.hashCode() : 0);
    return result;
  }

  @Override
  public EventCommentsHeaderModel setAction(Function0<Unit> onClick) {
    onMutation();
    this.actionClick = onClick;
    return this;
  }

  @Override
  public EventCommentsHeaderModel setTitlesRes(int titles) {
    onMutation();
    // The value passed as titles is stored as the comment count, so toString prints it and equals
    // and hashCode compare it.
    this.commentsCount = titles;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_comments_header;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bind listener, so a listener that changes the model while it is binding is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    // Catches changes made between adding the model and binding it, such as a setter called on a
    // model the caller has kept.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventCommentsHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    // The base unbind runs first, and only then is the optional listener notified.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "EventCommentsHeaderModel_{"
        + "comments=" + commentsCount
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The base addTo adds the model to the controller first. addWithDebugValidation then checks
    // the add and records the state that the later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
