/*
 * Shows the groups picked so far, each with the first word of its name and either its image or a
 * placeholder. Tapping a group's button reports the group to the GroupSelectListener and then
 * removes it; when there is no listener, the button is hidden. Groups can also be added, removed
 * by id, read back and cleared.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;

import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.SelectedContactBinding;
import app.util.ImageHelper;

import java.util.List;

public class SelectedGroupAdapter
    extends ItemListAdapter<Group, SelectedGroupAdapter.GroupHolder> {

  public interface GroupSelectListener {

    void onSelect(final Group group);
  }

  private GroupSelectListener listener;

  /**
   * Taken from the parent in onCreateViewHolder; onBindViewHolder needs it to build the
   * placeholder resource URI.
   */
  private Context context;

  public SelectedGroupAdapter(List<Group> groups, GroupSelectListener listener) {
    super(groups);
    this.listener = listener;
  }

  /**
   * Finds a group by id, returning -1 for a null group, a null list or no match.
   */
  private int indexOfGroup(Group group) {

    if (this.items != null && group != null) {
      for (int i = 0; i < this.items.size(); i++) {
        Group g = this.items.get(i);
        if (g.getId().equals(group.getId())) {
          return i;
        }
      }
    }
    return -1;
  }

  @Override
  public void onBindViewHolder(final GroupHolder holder, int position) {
    super.onBindViewHolder(holder, position);

    Group group = getItem(position);

    // The label is the first space-separated word of the name, so "Book Club" shows "Book", and a
    // name beginning with a space shows an empty label.
    String firstName = group.getName();
    if (firstName.contains(" ")) {
      String[] array = firstName.split(" ");
      if (array.length > 0) {
        firstName = array[0];
      }
    }
    holder.binding.nameText.setText(firstName);
    // A group without an image shows the group placeholder drawable, loaded through a resource URI
    // with an empty name.
    boolean isUploaded = !TextUtils.isEmpty(group.getImage());
    if (!isUploaded) {
      holder.binding.avatarView.setAvatarUri(
          ImageHelper.getResourceUri(context, R.drawable.ic_group_placeholder), "",
          RequestOptions.circleCropTransform());
    } else {
      holder.binding.avatarView.setAvatar(
          group.getImage(), group.getName(), RequestOptions.circleCropTransform());
    }
  }

  @Override
  public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_selected_contact, parent, false);
    this.context = parent.getContext();
    GroupHolder holder = new GroupHolder(view);
    if (listener == null) {
      holder.binding.selectedContactButton.setVisibility(View.GONE);
    }
    return holder;
  }

  class GroupHolder extends BindingViewHolder<SelectedContactBinding> {

    GroupHolder(View itemView) {
      super(SelectedContactBinding.bind(itemView));
      getBinding().selectedContactButton.setOnClickListener(this::onItemClick);
    }

    /**
     * The listener receives the group before it is removed from the list.
     */
    private void onItemClick(final View view) {
      if (listener != null) {
        listener.onSelect(getItem(getAdapterPosition()));
      }
      removeItem(getAdapterPosition());
    }
  }

  /**
   * Removes the first group with a matching id and notifies only that position; nothing happens
   * when no group matches.
   */
  public void removeGroup(Group group) {
    if (this.items != null) {
      int index = indexOfGroup(group);
      if (index != -1) {
        this.items.remove(index);
        notifyItemRemoved(index);
      }
    }
  }

  // The share screen's names for the list's members.
  public void addGroup(Group group) {
    addItem(group);
  }

  public List<Group> getGroups() {
    return getItems();
  }

  public void clear() {
    clearItems();
  }
}
