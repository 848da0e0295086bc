/*
 * Binds groups into search result rows, each showing the group name, a circular image loaded with
 * Glide, and a subtitle of member count plus distance when known. The item list and click handling
 * come from ItemListAdapter. While showHeader is true, one sticky header titled for nearby public
 * groups sits over every row. addGroups appends further results and refreshes the whole list. The
 * Context used while binding is captured when RecyclerView creates a row holder, which happens
 * before that holder is first bound.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.GroupStickyHeaderBinding;
import app.ui.binding.SearchGroupItemBinding;
import app.util.DistanceFormatter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class GroupAdapter extends ItemListAdapter<Group, GroupAdapter.GroupViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    /**
     * Read by getHeaderId; setShowHeader changes it without refreshing the list.
     */
    private boolean showHeader = true;
    private DistanceFormatter distanceFormatter;

    public GroupAdapter(DistanceFormatter distanceFormatter, List<Group> items, OnItemClickListener listener) {
        super(items, listener);
        this.listener = listener;
        this.distanceFormatter = distanceFormatter;

    }

    @Override
    public void bindHeaderView(View view, View view1) {

    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_sticky_header, parent, false);
        return new GroupAdapter.StickyHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final GroupAdapter.StickyHeaderViewHolder userStickyViewHolder = (GroupAdapter.StickyHeaderViewHolder) viewholder;

        int title = R.string.nearby_public_groups;

        final TextView headerTV = userStickyViewHolder.binding.tvHeaderItem;
        headerTV.setText(title);
    }

    @Override
    public long getHeaderId(int position) {
        // Every row returns the same id, so all rows share one header; -1 removes it.
        return showHeader ? 100 : -1L;
    }

    public void addGroups(List<Group> groups) {
        if (items != null) {
            // Appends to the existing list; when there is none, the caller's list is adopted as
            // is, so later additions also change that list.
            items.addAll(groups);
        } else {
            items = groups;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        final Group item = items.get(i);
        holder.binding.textGroupName.setText(item.getName());

        // With no image, the placeholder is set directly so a recycled row does not keep the
        // previous group's picture.
        if (!TextUtils.isEmpty(item.getImage())) {
            // Glide shows the placeholder until the image loads, then cross-fades to the
            // circle-cropped result.
            Glide.with(context)
                    .load(item.getImage())
                    .apply(RequestOptions.circleCropTransform())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_group_placeholder))
                    .apply(RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .into(holder.binding.imageGroup);
        } else {
            holder.binding.imageGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_group_placeholder));
        }


        final String memberCount = context.getString(R.string.members_count, String.valueOf(item.getMembersСount()));
        // -1 marks a group without a known distance
        final Double distance = distanceFormatter.parseDoubleOrDefault(item.getDistance(), -1.0);
        final TextView subtitle = holder.binding.textGroupSubtitle;

        // A distance above -1, such as 2.5, is formatted and joined after the member text with " ●
        // "; the -1 default shows the member text alone.
        if (distance > -1) {
            subtitle.setText(String.format("%s ● %s", memberCount, distanceFormatter.formatDistance(distance)));
        } else {
            subtitle.setText(memberCount);
        }
    }


    @Override
    public GroupAdapter.GroupViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_group_list, viewGroup, false);
        // Captured for onBindViewHolder, which uses it for Glide, the placeholder drawable and the
        // member string.
        context = viewGroup.getContext();
        return new GroupAdapter.GroupViewHolder(view);
    }

    public void setShowHeader(boolean showHeader) {
        // No refresh is triggered here.
        this.showHeader = showHeader;
    }


    class StickyHeaderViewHolder extends BindingViewHolder<GroupStickyHeaderBinding> {
        public StickyHeaderViewHolder(View view) {
            super(GroupStickyHeaderBinding.bind(view));
        }
    }


    class GroupViewHolder extends BindingViewHolder<SearchGroupItemBinding> {

        GroupViewHolder(View view) {
            super(SearchGroupItemBinding.bind(view));
        }
    }
}
