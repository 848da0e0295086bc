/*
 * RecyclerView adapter for group chips; when filled only through showChips from an empty list, it
 * holds at most one chip. Each row shows the chip's group id. A tap on the row or its label
 * reports the row's adapter position to the OnChipClickListener.
 */
package documentdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.documents.scanning.details.model.GroupChips;

import java.util.List;

public class GroupChipsAdapter extends RecyclerView.Adapter<GroupChipsAdapter.GroupChipViewHolder> {

    /**
     * The list is used as passed in, not copied, so showChips also changes the caller's list.
     */
    private List<GroupChips> chips;
    private OnChipClickListener listener;

    public GroupChipsAdapter(final List<GroupChips> chips, final OnChipClickListener listener) {
        this.chips = chips;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GroupChipsAdapter.GroupChipViewHolder holder, int pos) {
        final GroupChips chip = chips.get(pos);
        holder.bind(chip);
    }

    @Override
    public GroupChipsAdapter.GroupChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_group_chip, parent, false);
        return new GroupChipViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }

    public void showChips(final GroupChips groups) {
        // Example: with [A] shown, showChips(B) clears the list, adds B and rebinds row 0; with an
        // empty list it adds B and inserts row 0.
        if (chips.size() > 0) {
            chips.clear();
            chips.add(groups);
            notifyItemChanged(0);
        } else {
            chips.add(groups);
            notifyItemInserted(0);
        }
    }

    class GroupChipViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView label;

        GroupChipViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvName);
        }

        void bind(final GroupChips item) {
            // Both the tag and the visible text are the group id, not the title.
            itemView.setTag(item.getGroupId());
            label.setText(item.getGroupId());
            itemView.setOnClickListener(this::onItemClick);
            label.setOnClickListener(this::onLabelClick);
        }

        private void onItemClick(final View view) {
            // NO_POSITION is checked because the holder may have been removed, or not yet laid
            // out, when the tap arrives.
            if (getListener(GroupChipsAdapter.this) != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                getListener(GroupChipsAdapter.this).onChipSelected(getAdapterPosition());
            }
        }

        private void onLabelClick(final View view) {
            if (getListener(GroupChipsAdapter.this) != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                getListener(GroupChipsAdapter.this).onChipSelected(getAdapterPosition());
            }
        }
    }

    static OnChipClickListener getListener(GroupChipsAdapter adapter) {
        return adapter.listener;
    }
}
