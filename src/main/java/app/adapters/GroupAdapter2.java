/*
 * Shows a list of groups with checkboxes, plus an empty-state row, and tracks the selected groups
 * in a map keyed by id. onCreateViewHolder inflates either the empty row or a group row, and
 * caches the context and both empty-state strings. onBindViewHolder fills in a group's name, its
 * image through Glide and its checkbox from the map, or sets the empty text according to filtered.
 * Tapping an unselected group only passes its position to the listener. Tapping a selected group
 * deselects it in the holder and then reports the deselection. The last four methods expose the
 * base adapter's list operations under group names.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;

import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.EmptyGroupItemBinding;
import app.ui.binding.GroupChoiceItemBinding;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import io.reactivex.subjects.PublishSubject;

public class GroupAdapter2 extends SectionedAdapter<Group, BindingViewHolder> {

    private PublishSubject<Integer> positionRelay;
    /**
     * Starts at -1. Nothing in this adapter changes it.
     */
    private int selectedIndex = -1;
    /**
     * Taken from the parent in onCreateViewHolder. Glide and the placeholder lookup in
     * onBindViewHolder depend on it.
     */
    private Context context;
    private String noGroupText;
    private String noGroupFoundText;
    /**
     * Read only at bind time, so setFiltered must be followed by a refresh before the empty row
     * shows the other text.
     */
    private boolean filtered;
    private RequestOptions imageOptions;

    /**
     * Keyed by group id, so a group stays selected across reordering or reloads as long as its id
     * stays the same.
     */
    private HashMap<String, Group> selectedGroups;
    private GroupSelectionListener listener;
    private boolean selectAll;


    public GroupAdapter2(List<Group> data, GroupSelectionListener listener) {
        super(data);
        imageOptions = RequestOptions.bitmapTransform(new CircleCrop());
        selectedGroups = new HashMap<>();
        this.listener = listener;

        if (positionRelay == null)
            positionRelay = PublishSubject.create();
    }

    public void clearSelected() {
        if (selectedGroups != null) {
            selectedGroups.clear();
            notifyDataSetChanged();
        }
    }

    public void deselectGroup(Group group, boolean shouldNotify) {
        // Acts only when the id is actually selected. With shouldNotify false, the caller updates
        // the view itself, as the holder's onClick does.
        if (isGroupSelected(group.getId())) {
            selectedGroups.remove(group.getId());
            if (shouldNotify) {
                notifyDataSetChanged();
            }
        }
    }

    public PublishSubject<Integer> getPositionRelay() {
        return positionRelay;
    }

    public boolean isGroupSelected(String groupId) {
        return selectedGroups.containsKey(groupId);
    }


    public boolean isSelectAll() {
        return selectAll;
    }


    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // SectionedAdapter decides whether this position is a group row or the empty row.
        if (isItemViewType(getItemViewType(position))) {
            Group group = sectionItems.get(position);
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.getBinding().textGroupName.setText(group.getName());
            // A group with an image is loaded circle-cropped, with a cross-fade and a placeholder.
            // A group without one gets the placeholder set directly, so a recycled row does not
            // keep an earlier group's picture.
            if (!TextUtils.isEmpty(group.getImage())) {
                Glide.with(context).load(group.getImage())
                        .apply(RequestOptions.circleCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_group_placeholder)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .into(groupViewHolder.getBinding().imageGroup);
            } else {
                groupViewHolder.getBinding().imageGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_group_placeholder));
            }

            // The checkbox is set from the map on every bind, so recycled rows show the current
            // selection.
            groupViewHolder.getBinding().checkGroupChoose.setChecked(isGroupSelected(group.getId()));

        } else {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // Shows "no group found" when the list is filtered and "no group" otherwise.
            emptyViewHolder.getBinding().emptyText.setText(filtered
                    ? noGroupFoundText
                    : noGroupText);
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layoutId = isEmptyViewType(viewType)
                ? R.layout.item_empty_group
                : R.layout.item_group_list_multiple_choose;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        context = parent.getContext();
        BindingViewHolder viewHolder = isEmptyViewType(viewType)
                ? new EmptyViewHolder(EmptyGroupItemBinding.bind(view))
                : new GroupViewHolder(GroupChoiceItemBinding.bind(view));


        // Reloaded whenever a holder is created. Creation always comes before binding, so the
        // strings are ready by the time the empty row is bound.
        noGroupText = context.getString(R.string.no_group);
        noGroupFoundText = context.getString(R.string.no_group_found);

        return viewHolder;

    }

    public void selectGroup(int position, Group group, boolean shouldNotify) {

        if (selectedGroups == null) {
            selectedGroups = new HashMap<>();
        }

        // put replaces any entry with the same id, so selecting a group twice still leaves one
        // entry.
        selectedGroups.put(group.getId(), group);

        // Refreshes only the given row, unlike the full refresh in deselectGroup, so position must
        // be this group's row.
        if (shouldNotify)
            notifyItemChanged(position);
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    class GroupViewHolder extends BindingViewHolder<GroupChoiceItemBinding> implements View.OnClickListener {

        GroupViewHolder(GroupChoiceItemBinding itemView) {
            super(itemView);

            getBinding().getRoot().setOnClickListener(this);
            getBinding().checkGroupChoose.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            Group group = sectionItems.get(getAdapterPosition());
            if (!isGroupSelected(group.getId())) {
                // The adapter does not mark the group selected here. It passes the row position to
                // the listener, which can call selectGroup.
                if (listener != null)
                    listener.onGroupSelected(getAdapterPosition());
            } else {
                // Deselects without a refresh and unchecks this row's box directly, so only this
                // row changes.
                deselectGroup(group, false);
                getBinding().checkGroupChoose.setChecked(false);
                if (listener != null)
                    listener.onGroupDeselected(group);
            }
        }
    }

    class EmptyViewHolder extends BindingViewHolder<EmptyGroupItemBinding> {

        EmptyViewHolder(EmptyGroupItemBinding binding) {
            super(binding);
        }
    }

    public interface GroupSelectionListener {
        void onGroupSelected(int position);

        void onGroupDeselected(Group group);

        void onSelectionCleared();

        boolean isSingleChoice();

        boolean isReadOnly();
    }

    // The share screen's names for the list's members.
    public int getGroupCount() {
        return getDataCount();
    }

    public void appendGroups(List<Group> groups) {
        appendItems(groups);
    }

    public void replaceGroups(List<Group> groups) {
        // Replaces the list but leaves selectedGroups as it is, so selected ids carry over to the
        // new list.
        setItems(groups);
    }

    public List<Group> getGroups() {
        return getItems();
    }
}
