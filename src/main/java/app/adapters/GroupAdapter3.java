/*
 * Binds a list of groups into rows and falls back to a single placeholder row whose text depends
 * on the search and hint flags. onCreateViewHolder picks the layout, captures the Context and
 * resolves the placeholder strings. onBindViewHolder then reads that state to fill in the group's
 * name, its image, how long ago it was updated and its "new" badge. Row padding is rebuilt from
 * the left padding on every bind, so repeated binds do not compound. With a left padding of 16,
 * the first row gets top 16 and bottom 8, middle rows get 8 and 8, and the last row gets 8 and 16.
 * Tapping the placeholder text reports position -1 to the listener.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;

import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.EmptyGroupItemBinding;
import app.ui.binding.GroupListDividerBinding;
import app.util.DateUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;

public class GroupAdapter3 extends SectionedAdapter<Group, BindingViewHolder> {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder and formatElapsed, so binding relies
     * on RecyclerView having created a holder first.
     */
    private Context context;
    /**
     * Resolved once, when a holder is created, from showAddFirstHint as it stood at that moment.
     */
    private String addFirstGroupText;
    private String noGroupFoundText;
    /**
     * Read at bind time, so a change shows on the next rebind of the placeholder row.
     */
    private boolean searching;
    private Listener clickListener;
    /**
     * Only takes effect if it is set before holders are created, because onCreateViewHolder
     * snapshots it into addFirstGroupText.
     */
    private boolean showAddFirstHint = true;

    public GroupAdapter3(List<Group> groups, Listener clickListener) {
        super(groups, clickListener);
        this.clickListener = clickListener;
    }


    // Steps down to smaller units until the difference is non-zero.
    private String formatElapsed(ChronoUnit unit, ZonedDateTime start, ZonedDateTime end) {

        // Recursion starts at DAYS and goes down to SECONDS. For example, if the day and hour
        // counts are 0 and the minute count is 5, the result is the minutes plural formatted with
        // 5.
        long difference = DateUtils.unitsBetween(start, end, unit);
        if (difference > 0) {
            // The long count is cast to int for plural selection, while the displayed number is
            // the full long turned into text.
            return context.getResources().getQuantityString(getPluralResId(unit), (int) difference, String.valueOf(difference));
        } else {
            ChronoUnit nextUnit = nextSmallerUnit(unit);
            if (nextUnit != null) {
                return formatElapsed(nextUnit, start, end);
            } else {
                // Reached when every unit down to SECONDS gave zero or a negative count, which
                // includes a lastUpdate later than now.
                return context.getResources().getString(R.string.just);
            }
        }
    }

    /**
     * Defines the DAYS → HOURS → MINUTES → SECONDS chain; null after SECONDS ends the recursion in
     * formatElapsed.
     */
    private ChronoUnit nextSmallerUnit(ChronoUnit unit) {
        switch (unit) {
            case DAYS:
                return ChronoUnit.HOURS;
            case HOURS:
                return ChronoUnit.MINUTES;
            case MINUTES:
                return ChronoUnit.SECONDS;
                default:
                    return null;
        }
    }

    /**
     * formatElapsed only passes DAYS through SECONDS, so the -1 default is not reached from that
     * path.
     */
    private int getPluralResId(ChronoUnit unit) {
        switch (unit) {
            case DAYS:
                return R.plurals.day;
            case HOURS:
                return R.plurals.hours;
            case MINUTES:
                return R.plurals.min;
            case SECONDS:
                return R.plurals.sec;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Non-item view types are treated as the placeholder row and cast to EmptyViewHolder in
        // the else branch.
        if (isItemType(getItemViewType(position))) {
            Group item = items.get(position);

            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            ((GroupListDividerBinding) groupViewHolder.getBinding()).textGroupName.setText(item.getName());
            // A non-empty image URL is loaded as a circle crop with a cross-fade and a
            // placeholder; otherwise the placeholder drawable is set directly, replacing any image
            // left from a recycled row.
            if (!TextUtils.isEmpty(item.getImage())) {
                Glide.with(context).load(item.getImage()).apply(RequestOptions.circleCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.placeholderOf(R.drawable.ic_group_placeholder)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(((GroupListDividerBinding) groupViewHolder.getBinding()).imageGroup);
            }
            else {
                ((GroupListDividerBinding) groupViewHolder.getBinding()).imageGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_group_placeholder));
            }

            // "now" is built in the same DateUtils default zone that the parsed lastUpdate is
            // compared against.
            ZonedDateTime now = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.now(), DateUtils.getDefaultZone()), DateUtils.getDefaultZone());
            ZonedDateTime lastUpdate = DateUtils.parseAnyDate(item.getLastUpdate());

            // Starting at DAYS makes the label use the largest unit whose count is positive.
            String since = formatElapsed(ChronoUnit.DAYS, lastUpdate, now);
            ((GroupListDividerBinding) groupViewHolder.getBinding()).textGroupTime.setText(since);

            // Full padding at the list edges, half padding between items.
            if (position == 0) {
                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.
                        setPadding(
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingRight(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft() / 2);
            } else if (position == getItemCount() - 1) {
                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.
                        setPadding(
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft() / 2,
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingRight(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft());
            } else {
                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.
                        setPadding(
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft() / 2,
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingRight(),
                                ((GroupListDividerBinding) groupViewHolder.getBinding()).rootFrame.getPaddingLeft() / 2);
            }

            ((GroupListDividerBinding) groupViewHolder.getBinding()).textGroupIsNew.setVisibility(item.isNew() ? View.VISIBLE : View.INVISIBLE);
        } else {
            ((EmptyGroupItemBinding) ((EmptyViewHolder) holder).getBinding()).emptyText.setText(searching ? noGroupFoundText : addFirstGroupText);
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type alone decides between the placeholder layout and the group row layout, and
        // the holder class below follows the same test.
        int layout = (isEmptyType(viewType)) ? R.layout.item_empty_group : R.layout.item_group_list_divider;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        context = parent.getContext();
        BindingViewHolder bindingViewHolder = (isEmptyType(viewType))
                ? new EmptyViewHolder(EmptyGroupItemBinding.bind(view))
                : new GroupViewHolder(GroupListDividerBinding.bind(view));

        // When the hint is off, the non-search placeholder shows the plain "no group" string
        // instead of the invitation to add one.
        addFirstGroupText = (showAddFirstHint) ? context.getString(R.string.add_your_first_group) : context.getString(R.string.no_group);
        noGroupFoundText = context.getString(R.string.no_group_found);
        return bindingViewHolder;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setShowAddFirstHint(boolean showAddFirstHint) {
        this.showAddFirstHint = showAddFirstHint;
    }

    static class GroupViewHolder extends BindingViewHolder<GroupListDividerBinding> {

        GroupViewHolder(GroupListDividerBinding binding) {
            super(binding);
        }
    }

    /**
     * Non-static so that clicks can reach the adapter's clickListener.
     */
    class EmptyViewHolder extends BindingViewHolder<EmptyGroupItemBinding> implements View.OnClickListener {

        EmptyViewHolder(EmptyGroupItemBinding binding) {
            super(binding);
            ((EmptyGroupItemBinding) getBinding()).emptyText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
           if (clickListener != null) {
               // -1 is passed because the placeholder has no group at a list position.
               clickListener.onItemClick(-1);
           }
        }
    }
}
