/*
 * Shows a compact row of member avatars. getItemCount caps the row at maxVisible. onBindViewHolder
 * draws avatars for positions before overflowIndex and the count of remaining members at
 * overflowIndex.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.ThumbnailItemBinding;

import java.util.List;

// limits visible items to a maximum and shows an overflow thumbnail with the remaining number
public class MemberThumbnailAdapter extends ItemListAdapter<MemberFamily, MemberThumbnailAdapter.ThumbnailViewHolder> {

    private int maxVisible = 5;
    /**
     * Computed once from the starting maxVisible, so the overflow thumbnail takes the last of the
     * five slots.
     */
    private int overflowIndex = maxVisible - 1;

    public MemberThumbnailAdapter(List<MemberFamily> items) {
        super(items);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Otherwise there are at most maxVisible rows, e.g. 8 members
        // give 5 rows.
        return items == null
                ? 0
                : items.size() > maxVisible ? maxVisible : items.size();

    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Positions 0 to 3 show avatars. A list shorter than overflowIndex + 1 never reaches the
        // overflow slot.
        if (position < overflowIndex) {
            MemberFamily member = getItem(position);
            holder.bindMember(member);
        } else if (position == overflowIndex) {
            // The overflow count is the number of members not shown as avatars. With 8 members, 4
            // avatars are shown and the last slot shows 8 - 4 = 4.
            holder.bindOverflow(getItems().size() - overflowIndex);
        }
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thumbnail, parent, false);

        return new ThumbnailViewHolder(view);
    }


    public class ThumbnailViewHolder extends BindingViewHolder<ThumbnailItemBinding> {

        public ThumbnailViewHolder(View itemView) {
            super(ThumbnailItemBinding.bind(itemView));
        }

        public void bindMember(MemberFamily member) {
            getBinding().avThumbaliMembers.setAvatar(member.getAvatar(), member.getDisplayName(), RequestOptions.circleCropTransform());


        }

        public void bindOverflow(int overFlowCount) {
            getBinding().avThumbaliMembers.setOverflowCount(String.valueOf(overFlowCount), RequestOptions.circleCropTransform());
        }
    }
}
