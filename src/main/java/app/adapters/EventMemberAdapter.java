/*
 * Lists an event's members in two sticky-header sections, those added by the current user and
 * those added by others, plus a row that invites adding a member. Positions below
 * getItems().size() are member rows; any later position is the add row, whose view type
 * SectionedAdapter reports through isEmptyViewType. Taps go to the callback: the add row sends
 * ItemAction.ADD, and a member's delete icon sends ItemAction.DELETE with the adapter position set
 * on it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.local.EventMember;

import app.functions.ValueCallback;
import app.tour.BindingViewHolder;
import app.tour.ItemAction;
import app.tour.SectionedAdapter;
import app.ui.binding.EventMemberItemBinding;
import app.ui.binding.ItemEmptyEventsBinding;
import app.ui.binding.ItemParticipantHeaderBinding;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class EventMemberAdapter extends SectionedAdapter<EventMember, RecyclerView.ViewHolder>
    implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

  private ValueCallback<ItemAction> listener;

  private Context context;

  public EventMemberAdapter(
      final ArrayList<EventMember> members, ValueCallback<ItemAction> listener) {
    super(members);
    this.listener = listener;
  }

  public void applyHeaderColors(View headerView, View parentView) {
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_participant_header, parent, false);
    return new ParticipantHeaderHolder(ItemParticipantHeaderBinding.bind(view));
  }

  /**
   * The header text depends only on whether the member at position was added by the current user.
   */
  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ParticipantHeaderHolder headerHolder = (ParticipantHeaderHolder) holder;
    EventMember member = getItem(position);
    int textRes =
        member.isAddedByYou()
            ? R.string.participants_added_by_you
            : R.string.participants_added_by_other;
    headerHolder.getBinding().tvHeaderItem.setText(textRes);
  }

  /**
   * Members added by the user get header id 1 and all others get 0, so consecutive members with
   * the same flag share one header. With no members the id is -1.
   */
  @Override
  public long getHeaderId(int position) {
    return getDataItemCount() == 0 ? -1 : (getItem(position).isAddedByYou() ? 1 : 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions below the member count bind a member: name, a circle-cropped avatar, and a delete
    // icon shown only for members the user added. Any later position is the add row and gets its
    // prompt text.
    if (isDataItem(position)) {
      EventMember member = getItem(position);
      MemberHolder memberHolder = (MemberHolder) holder;
      memberHolder.getBinding().nameText.setText(member.getDisplayName());
      memberHolder
          .getBinding()
          .avatar
          .setAvatar(member.getAvatar(), member.getDisplayName(), RequestOptions.circleCropTransform());
      memberHolder.getBinding().deleteIcon.setVisibility(
          member.isAddedByYou() ? View.VISIBLE : View.GONE);

    } else {
      AddMemberHolder emptyHolder = (AddMemberHolder) holder;
      emptyHolder.getBinding().emptyText.setText(R.string.add_member_to_event);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type picks both the layout and the holder class. The casts in onBindViewHolder
    // therefore rely on isEmptyViewType and isDataItem agreeing on which positions are the add
    // row.
    int layoutRes =
        isEmptyViewType(viewType) ? R.layout.item_empty_events_list : R.layout.item_event_member;
    View view =
        LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    context = parent.getContext();
    return isEmptyViewType(viewType)
        ? new AddMemberHolder(ItemEmptyEventsBinding.bind(view))
        : new MemberHolder(EventMemberItemBinding.bind(view));
  }

  class AddMemberHolder extends BindingViewHolder<ItemEmptyEventsBinding> {

    public AddMemberHolder(ItemEmptyEventsBinding itemView) {
      super(itemView);
      getBinding().emptyText.setOnClickListener(this::onAddClicked);
    }

    /**
     * Sends ADD with no position set, because this row stands for no member.
     */
    private void onAddClicked(final View view) {
      if (listener != null) {
        listener.accept(ItemAction.ADD);
      }
    }
  }

  class MemberHolder extends BindingViewHolder<EventMemberItemBinding> {

    public MemberHolder(EventMemberItemBinding itemView) {
      super(itemView);
      getBinding().deleteIcon.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * The position is read at click time, so it reflects any earlier removals.
     */
    private void onDeleteClicked(final View view) {
      ItemAction action = ItemAction.DELETE;
      action.setItem(getAdapterPosition());
      listener.accept(action);
    }
  }

  class ParticipantHeaderHolder extends BindingViewHolder<ItemParticipantHeaderBinding> {
    public ParticipantHeaderHolder(final ItemParticipantHeaderBinding binding) {
      super(binding);
    }
  }

  private int getDataItemCount() {
    return getItems().size();
  }

  private boolean isDataItem(int position) {
    return position < getDataItemCount();
  }

  /**
   * Removes the member and rebinds the whole list, which also refreshes the section headers and
   * the add row.
   */
  public void removeItem(int position) {
    getItems().remove(position);
    notifyDataSetChanged();
  }
}
