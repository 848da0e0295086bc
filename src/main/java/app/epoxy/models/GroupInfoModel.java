/*
 * Epoxy model for a group details row that inflates the group details layout. It holds a title
 * field and an avatar URL reached through AvatarTitleItem's getAvatar and setAvatar. withTitle,
 * withAvatar and the id setters change state and return this. Unlike the header and footer,
 * equality and hashing use the title and avatar rather than a text resource. Epoxy relies on them
 * to tell whether the row changed and, with debug validation on, to detect edits made after addTo.
 */
package app.epoxy.models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.muehlemann.evveria.app.R;

import app.ui.base.EventHolder;

@SuppressLint("NonConstantResourceId")
public class GroupInfoModel extends AvatarTitleItem
    implements GeneratedModel<EventHolder>, GroupInfoModelBuilder {

  /**
   * Listener fields affect equality and hashing only through whether they are null, not through
   * which listener is held.
   */
  private OnModelBoundListener<GroupInfoModel, EventHolder> onModelBoundListener;
  private OnModelUnboundListener<GroupInfoModel, EventHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<GroupInfoModel, EventHolder>
      onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GroupInfoModel, EventHolder>
      onModelVisibilityChangedListener;

  @Override protected int getDefaultLayout() {
    return R.layout.layout_group_details;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupInfoModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupInfoModel that = (GroupInfoModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null)
        != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null)
        != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // The title is compared first, then the avatar. Each pair matches when both are null or when
    // equals holds.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Example: superclass hash 0, no listeners, title "a" (hash 97) and a null avatar. The title
    // step gives 97, and the avatar step gives 97 × 31 = 3007.
    result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    return result;
  }

  @Override
  public GroupInfoModel withAvatar(String avatarUrl) {
    // onMutation precedes setAvatar, so a change after addTo is rejected under debug validation
    // before the avatar is written.
    onMutation();
    super.setAvatar(avatarUrl);
    return this;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Checks after the bound listener, so the listener must leave the title and avatar untouched.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EventHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GroupInfoModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupInfoModel withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupInfoModel withTitle(String title) {
    // Same guard as withAvatar; after it passes, the title is stored directly in the inherited
    // field.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "GroupInfoModel_{title=" + title + ", avatar=" + getAvatar() + "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters: the model is added first, and its state is then recorded for the pre- and
    // post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public GroupInfoModel id(CharSequence id) {
    super.id(id);
    return this;
  }
}
