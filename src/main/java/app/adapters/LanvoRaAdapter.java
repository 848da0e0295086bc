/*
 * Lists family members, optionally with a check button per row, plus an empty-state row that asks
 * the user to add family. When selectable is on, tapping a row flips its check button, and the
 * button's change listener adds or removes that member's id in selectedIds. Otherwise taps go to
 * the OnItemClickListener as a row position, and the empty row reports -1. Binding checks each
 * button against selectedIds, and getSelectedMembers maps the ids back to members in list order.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Iterables;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.ItemEmptyEventsBinding;
import app.ui.binding.ItemLanvoRaMemberBinding;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class LanvoRaAdapter extends SectionedAdapter<MemberFamily, BindingViewHolder> {

    private String label;
    private RequestOptions imageOptions;
    private ArrayList<String> selectedIds;
    private boolean selectable;

    private Context context;
    private OnItemClickListener listener;

    /**
     * selectable is unboxed, so a null Boolean throws. The given ids are copied into a new list by
     * addSelectedIds, so that list must not be null.
     */
    public LanvoRaAdapter(List<MemberFamily> items, ArrayList<String> selectedIds, Boolean selectable, String groupLabel) {
        super(items);
        this.selectable = selectable;
        this.imageOptions = RequestOptions.bitmapTransform(new CircleCrop());
        addSelectedIds(selectedIds);
        this.label = groupLabel;
    }

    private boolean isSelected(String id) {
        if (selectedIds == null)
            return false;

        // Searches the id list one entry at a time for an equal id.
        return (Iterables.tryFind(selectedIds, id::equals).orNull()) != null;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ArrayList<MemberFamily> getSelectedMembers() {
        ArrayList<MemberFamily> members = new ArrayList<>();
        // A null or empty id list gives an empty result.
        if (selectedIds == null || selectedIds.size() <= 0)
            return members;
        // The result follows the order of the item list, not the order of selection. For example,
        // ids [c, a] over items a, b, c give [a, c].
        for (MemberFamily member : getItems()) {
            if (selectedIds.contains(member.getId())) {
                members.add(member);
            }
        }
        return members;
    }

    public void addSelectedIds(ArrayList<String> selectedIds) {
        // The list is created on first use. Later calls append the ids as given, with no check for
        // duplicates, unlike selectId.
        if (this.selectedIds == null)
            this.selectedIds = new ArrayList<>();

        this.selectedIds.addAll(selectedIds);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (isItemViewType(getItemViewType(position))) {
            FamilyMemberViewHolder memberHolder = (FamilyMemberViewHolder) holder;
            MemberFamily member = sectionItems.get(position);
            memberHolder.getBinding().textFamilyMember.setText(member.getDisplayName());
            memberHolder.getBinding().avatarFamilyMember.setAvatar(member.getAvatar(), member.getDisplayName(), RequestOptions.circleCropTransform());
            // setChecked fires the listener set in the holder whenever the state changes. That
            // listener then calls selectId or deselectId for the state just read from selectedIds,
            // so the id list does not change.
            if (selectable) {
                memberHolder.getBinding().buttonSelectedFamilyMember.setVisibility(View.VISIBLE);
                memberHolder.getBinding().buttonSelectedFamilyMember.setChecked(isSelected(member.getId()));
            }
        } else {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // The empty row always shows the add-family text.
            emptyViewHolder.getBinding().emptyText.setText(R.string.add_family);
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = isEmptyViewType(viewType)
                ? R.layout.item_empty_events_list
                : R.layout.item_group_family_member;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        context = parent.getContext();
        return isEmptyViewType(viewType)
                ? new EmptyViewHolder(ItemEmptyEventsBinding.bind(view))
                : new FamilyMemberViewHolder(ItemLanvoRaMemberBinding.bind(view));
    }

    public void selectId(String memberId) {

        if (selectedIds == null)
            return;

        // An id is added only if it is not already present, so this method never adds a duplicate.
        if ((Iterables.tryFind(selectedIds, memberId::equals).orNull()) == null) {
            selectedIds.add(memberId);
        }
    }

    public void deselectId(String memberId) {
        if (selectedIds == null)
            return;
        // Removes one matching id. An id that is not in the list leaves the list unchanged.
        selectedIds.remove(memberId);
    }

    class FamilyMemberViewHolder extends BindingViewHolder<ItemLanvoRaMemberBinding> implements View.OnClickListener {

        public FamilyMemberViewHolder(ItemLanvoRaMemberBinding binding) {
            super(binding);
            itemView.setOnClickListener(this);
            getBinding().textFamilyMember.setOnClickListener(this);
            // selectable is fixed in the constructor, so the button and text layout are set once
            // per holder, when it is created.
            if (selectable) {
                getBinding().buttonSelectedFamilyMember.setVisibility(View.VISIBLE);
                getBinding().textFamilyMember.setCompoundDrawables(null, null, null, null);
            }
            getBinding().buttonSelectedFamilyMember.setOnCheckedChangeListener(this::onCheckedChanged);
        }

        private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The member is looked up by the row's position at the moment the checked state
            // changes.
            MemberFamily member = getItem(getAdapterPosition());
            if (isChecked) {
                selectId(member.getId());
            } else {
                deselectId(member.getId());
            }
        }

        @Override
        public void onClick(View v) {
            if (selectable) {
                // In selectable mode a tap flips the button, and onCheckedChanged then updates
                // selectedIds.
                getBinding().buttonSelectedFamilyMember.setChecked(!getBinding().buttonSelectedFamilyMember.isChecked());
            } else if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    class EmptyViewHolder extends BindingViewHolder<ItemEmptyEventsBinding> implements View.OnClickListener {
        public EmptyViewHolder(@NonNull ItemEmptyEventsBinding binding) {
            super(binding);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // -1 tells the listener that the empty row was tapped, not a member.
                listener.onItemClick(-1);
            }
        }
    }


}
