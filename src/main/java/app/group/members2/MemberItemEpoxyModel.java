/*
 * Describes one row of a members list for Epoxy. The fluent setters store a creator, a context and
 * a listener on the base model, and each calls onMutation before writing so that Epoxy can detect
 * a change made after the model was added to a controller. The row inflates item_members_list and
 * binds through a CreatorHolder. Optional bound and unbind listeners are called around binding.
 * equals and hashCode compare the data fields by value, but compare the four listeners only by
 * whether each is set.
 */
package app.group.members2;

import android.content.Context;
import android.view.ViewParent;

import app.group.members2.BaseCreatorModel.CreatorHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;

public class MemberItemEpoxyModel extends BaseCreatorModel
    implements GeneratedModel<CreatorHolder> {

  /**
   * Only the presence of each listener, not its identity, takes part in equals and hashCode.
   */
  private OnModelBoundListener<MemberItemEpoxyModel, CreatorHolder> boundListener;
  private OnModelUnboundListener<MemberItemEpoxyModel, CreatorHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<MemberItemEpoxyModel, CreatorHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<MemberItemEpoxyModel, CreatorHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_members_list;
  }

  @Override
  public void handlePostBind(CreatorHolder holder, int position) {
    // The bound listener runs first, then the state check, so a change the listener makes to the
    // model is reported by that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      CreatorHolder holder, int position) {
    // Checking before the bind lets a change made between addTo and binding get its own message,
    // separate from the post-bind check.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public MemberItemEpoxyModel setContext(Context context) {
    // Calling onMutation before the write lets Epoxy catch a change to a model already added to a
    // controller; setCreator and setListener follow the same order.
    onMutation();
    this.context = context;
    return this;
  }

  public MemberItemEpoxyModel setCreator(Creator creator) {
    onMutation();
    this.creator = creator;
    return this;
  }

  public MemberItemEpoxyModel setListener(GroupMembersListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
    {
      return true;
    }
    if (!(o instanceof MemberItemEpoxyModel))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    MemberItemEpoxyModel that = (MemberItemEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null))
    {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null))
    {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
    {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null))
    {
      return false;
    }
    // The data fields are compared null-safe: two nulls match, and a null against a non-null value
    // does not.
    if (creator != null ? !creator.equals(that.creator) : that.creator != null)
    {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null)
    {
      return false;
    }
    return listener != null ? listener.equals(that.listener) : that.listener == null;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 to match equals, which checks only presence; two rows that differ
    // only in which listener instance they hold therefore hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (creator != null ? creator.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  protected CreatorHolder createNewHolder(ViewParent parent) {
    // The parent is not used; a fresh CreatorHolder is returned for every new holder.
    return new CreatorHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation runs after the add and records the state that handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(CreatorHolder holder) {
    // The base unbind runs before the listener, so the listener receives a holder that is already
    // unbound.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "MemberItemEpoxyModel_{" +
        "creator=" + creator +
        ", context=" + context +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public MemberItemEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public MemberItemEpoxyModel setKey(CharSequence key) {
    // The CharSequence overload of id is used, so the base class turns a text key into the model
    // id instead of taking a number.
    super.id(key);
    return this;
  }
}
