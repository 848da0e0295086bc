/*
 * Lists family members as selectable avatars and keeps the selection as a list of member ids. A
 * tap in MemberViewHolder.onClick records the tapped member. If a SelectionListener is set, the
 * listener is told the member's current state; otherwise the holder adds or removes the member's
 * id itself. Each handled tap then publishes an ItemAction.SELECT, carrying the position and a
 * flag, on selectionRelay. Binding checks each member's id against selectedIds to draw it opaque
 * or faded.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import app.tour.BindingViewHolder;
import app.tour.ItemAction;
import app.tour.ItemListAdapter;
import app.ui.binding.SelectorUserBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

public class FamilySelectorAdapter extends ItemListAdapter<MemberFamily, FamilySelectorAdapter.MemberViewHolder> {

    private int selectedPosition;
    /**
     * Created in the constructor. Every tap that has a valid position publishes one ItemAction
     * here.
     */
    private PublishSubject<ItemAction> selectionRelay;


    /**
     * Binding checks membership with contains, so a member's selected state follows its id and not
     * its row position.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * The member from the most recent valid tap. addSelectedMember and removeSelectedMember act on
     * it, so before any tap it is null and calling them throws.
     */
    private MemberFamily selectedMember;
    private SelectionListener listener;
    private boolean allowEmptySelection;
    public FamilySelectorAdapter(List<MemberFamily> items) {
        super(items);
        if (selectionRelay == null)
            selectionRelay = PublishSubject.create();


    }

    public void addSelectedMember() {
        selectedIds.add(selectedMember.getId());
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }


    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        MemberFamily item = getItem(position);
        // Selection is decided by id, so it stays correct when the list order changes.
        holder.bindFamily(item, selectedIds.contains(item.getId()));
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selector_user, parent, false);

        return new MemberViewHolder(view);
    }

    public void removeSelectedMember() {
        Log.d("selectedItem", "removeSelected " + selectedMember.getId());
        selectedIds.remove(selectedMember.getId());
        Log.d("selected", "removeSelected " + selectedIds);
        notifyDataSetChanged();
    }

    public void setAllowEmptySelection(boolean allowEmptySelection) {
        this.allowEmptySelection = allowEmptySelection;
    }

    public void addSelectedId(String id) {
        selectedIds.add(id);
        notifyDataSetChanged();
    }

    public class MemberViewHolder extends BindingViewHolder<SelectorUserBinding> implements View.OnClickListener {

        public MemberViewHolder(View itemView) {
            super(SelectorUserBinding.bind(itemView));
            itemView.setOnClickListener(this);
            getBinding().avFamilyMember.setOnClickListener(this);
        }

        public void bindFamily(MemberFamily member, boolean selected) {

            getBinding().avFamilyMember.setAvatar(member.getAvatar(), member.getDisplayName(), RequestOptions.circleCropTransform());
            getBinding().tvFamilyMemberName.setText(member.getFirstName());
            // Selected members are fully opaque; the others are drawn at 0.4 alpha.
            getBinding().layoutContainer.setAlpha(selected ? 1f : 0.4f);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer tied to a row.
            // Such taps are ignored.
            if (selectedPosition == -1)
                return;
            selectedMember = getItem(getAdapterPosition());
            ItemAction itemAction = ItemAction.SELECT;
            itemAction.setItem(getAdapterPosition());
            itemAction.setValue(true);

            if (selectedIds.contains(selectedMember.getId())) {
                // Tapping the only selected member while empty selection is not allowed changes
                // nothing and marks the action false. For example, with selectedIds [a], a tap on
                // a leaves [a] and publishes false.
                if (selectedIds.size() == 1 && !allowEmptySelection) {
                    itemAction.setValue(false);
                } else if (listener != null) {
                    // With a listener set, the adapter does not change selectedIds itself; the
                    // listener gets the member along with its current selected state.
                    listener.onSelectionChanged(selectedMember, true);
                } else {
                    removeSelectedMember();
                }
            } else {

                if (listener != null) {
                    listener.onSelectionChanged(selectedMember, false);
                } else {
                    addSelectedMember();
                }
                itemAction.setValue(true);

            }

            Log.d("onClick ", "handlerSelectorState " + itemAction.isValue());

            // Published for every valid tap, including taps that left the selection unchanged
            // (value false).
            selectionRelay.onNext(itemAction);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(MemberFamily member, boolean selected);
    }

}
