/*
 * Turns family members, per-day feed groups and feed rows into a scrollable table. Members become
 * column headers, each FeedGroup becomes a day row header, and each FeedRow becomes a cell that
 * shows either an event unit or an ad. Month section headers come from the row headers' group
 * dates. Positions past the end of the row-header list count on as extra days after the last
 * group's date, and headerIdFor, onBindHeaderViewHolder and onBindRowHeaderPosition all extend the
 * calendar the same way. Every row lookup goes through the `i` alias, so setItems has to re-point
 * it. Columns alternate between the alabaster color and white by even and odd index.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdCellViewHolder;
import app.adapter.AdUnitViewHolder;
import app.adapter.CalendarDayViewHolder;
import app.adapter.ClickableViewHolder;
import app.adapter.FamilyMemberViewHolder;
import app.adapter.ResultCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import app.ui.binding.HeaderEventsItemBinding;

import app.feed.FeedGroup;
import app.feed.FeedRow;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import org.threeten.bp.ZonedDateTime;

import app.util.AppPreferences;
import app.util.DateUtils;
import app.util.DisplayUtils;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerViewAdapter;

public class CalendarGridAdapter extends com.evrencoskun.tableview.adapter.AbstractTableAdapter<MemberFamily, FeedGroup, FeedRow> {
    private final int noSelection = -1;
    /**
     * Shared by event cells, member column headers and the add-member column header.
     */
    private final listener.ItemClickListener listener;
    private final LayoutInflater inflater;
    /**
     * Color for even-indexed columns; odd-indexed columns use white.
     */
    private final int alabasterColor;
    /**
     * A fifth of the display width, fixed at construction; day row headers are sized to it.
     */
    private final int columnWidth;
    /**
     * Palette read once from resources and handed to event cells and day row headers.
     */
    private final int[] gridColors;
    /**
     * Preference store queried for per-label timestamps that decide whether an ad cell is bound
     * again.
     */
    private final AppPreferences cache;
    /**
     * Passed to every AdCellViewHolder this adapter creates.
     */
    private final ResultCallback adBinder;
    /**
     * Starts at 0; this class only stores it for its getter and setter.
     */
    private int selectedPosition = 0;
    /** The row headers (the base class's mRowHeaderItems) under the name this adapter reads them by. */
    private java.util.List<FeedGroup> i = mRowHeaderItems;

    /**
     * Resolves colors, palette and column width once here, so binding never looks these resources
     * up again.
     */
    public CalendarGridAdapter(Context context, AppPreferences cache, listener.ItemClickListener listener, ResultCallback adBinder) {
        super(context);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.alabasterColor = ContextCompat.getColor(context, R.color.colorAlabaster);
        this.gridColors = context.getResources().getIntArray(R.array.grid_colors);
        var size = DisplayUtils.getDisplaySize(context);
        // Integer division: a 1080-pixel-wide display gives columns of 216 pixels, and any
        // remainder is dropped.
        columnWidth = size.x / 5;
        this.cache = cache;
        this.adBinder = adBinder;
    }

    // Header id made of the month followed by the year
    private long dateIdOf(ZonedDateTime dt, int offset) {
        // A null date yields -1. Only a positive offset moves the date forward by that many days;
        // zero or a negative offset leaves it as is.
        if (dt == null) return -1;
        if (offset > 0) {
            dt = dt.plusDays(offset);
        }
        // The month is not zero-padded, so month 3 of year Y gives the digits 3 followed by Y and
        // month 11 gives 11 followed by Y, parsed as one long; every day of a month therefore
        // shares one id.
        String dateId = dt.getMonthValue() + String.valueOf(dt.getYear());
        return TextUtils.isEmpty(dateId) ? -1 : Long.parseLong(dateId);
    }

    /**
     * Maps a table row position to its month id. Rows inside the list use their own group date. A
     * row past the end counts days from the last group: with 7 groups, position 9 gives offset 9 -
     * 6 = 3, the last group's date plus three days. A group with no date yields -1.
     */
    private long headerIdFor(int position) {
        if (position < i.size()) {
            return i.size() > 0 && i.get(position).getGroupId() != null ? dateIdOf(i.get(position).getGroupId(), 0) : -1;
        }
        var pos = position - (i.size() - 1);
        var group = i.get(i.size() - 1);
        return dateIdOf(group.getGroupId(), pos);
    }

    /**
     * Reads the last-update time stored under the label and converts the elapsed time to whole
     * hours, truncated: 59 minutes gives 0 and is not expired, 61 minutes gives 1 and is expired.
     */
    private boolean isCacheExpired(String label) {
        var lastUpdate = cache.getLongValue(label);
        var currentTime = System.currentTimeMillis();
        var result = TimeUnit.MILLISECONDS.toHours(currentTime - lastUpdate);
        return result >= 1;
    }

    /**
     * Paints the first view black and the second transparent; a null view is skipped.
     */
    @Override
    public void bindHeaderView(View vh, View vh2) {
        if (vh != null)
            vh.setBackgroundColor(Color.BLACK);
        if (vh2 != null)
            vh2.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Inflates the month section header whose text onBindHeaderViewHolder sets.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        var view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_events, parent, false);
        return new MonthHeaderHolder(view);
    }

    /**
     * Labels a section with the month name and adds the year only when it differs from the current
     * year. Positions past the row list use the same day extension as headerIdFor, so a header's
     * label and its id agree.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder vh, int position) {
        final var holder = (MonthHeaderHolder) vh;
        ZonedDateTime dt;
        String label;
        if (position <= i.size() - 1) {
            if (i.size() <= 0) return;
            dt = i.get(position)
                    .getGroupId();

            final var cal = ZonedDateTime.now();
            if (dt.getYear() != cal.getYear()) {
                label = DateUtils.formatDate("MMMM, yyyy", dt);
            } else {
                label = DateUtils.formatDate("MMMM", dt);
            }
        } else {
            dt = i.get(i.size() - 1)
                    .getGroupId()
                    .plusDays(position - (i.size() - 1));
            final var cal = ZonedDateTime.now();

            if (dt.getYear() != cal.getYear()) {
                label = DateUtils.formatDate("MMMM, yyyy", dt);
            } else {
                label = DateUtils.formatDate("MMMM", dt);
            }
        }
        holder.getBinding().headerText.setText(label);
    }

    /**
     * Uses the same mapping as getRowHeaderHeaderId, so the sticky month headers of the cell area
     * and of the row-header column group rows identically.
     */
    @Override
    public long getHeaderId(int position) {
        return headerIdFor(position);

    }

    /**
     * Cells, column headers and row headers all report the single view type 0.
     */
    @Override
    public int getCellItemViewType(int position) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    /**
     * Ad positions get an AdCellViewHolder wired to adBinder; every other position gets an
     * event-unit holder wired to the click listener. onBindCellViewHolder depends on this split
     * because it dispatches on the holder's type.
     */
    @Override
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int position) {
        Timber.tag("Abstract")
                .d("setHolderLayoutParams %s", position);
        // Only positions equal to AD_CELL or AD_CELL_LOADING inflate the ad cell layout.
        var isAd = position == CellRecyclerViewAdapter.AD_CELL || position == CellRecyclerViewAdapter.AD_CELL_LOADING;
        if (isAd) {
            var view = inflater.inflate(R.layout.item_ads_cell, parent, false);

            return new AdCellViewHolder(view, adBinder);
        } else {
            return new AdUnitViewHolder(parent.getContext(),
                    inflater.inflate(R.layout.item_grid_cell_event, parent, false), listener);
        }
    }

    /**
     * Rows past the end of the row list are synthesized days, so they never report loading; rows
     * inside the list defer to their group.
     */
    @Override
    public boolean isLoading(int position) {
        if (position <= i.size() - 1)
            return i.get(position).isLoading();
        return false;
    }

    /**
     * Same month mapping as getHeaderId.
     */
    @Override
    public long getRowHeaderHeaderId(int position) {
        return headerIdFor(position);
    }

    /**
     * Stripes the add-member column by parity, like the cells and member headers: even positions
     * get alabaster, odd positions white. The holder must be the ClickableViewHolder built in
     * onCreateLastColumnHeaderViewHolder.
     */
    @Override
    public void onBindLastColumnHeaderViewHolder(com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder holder, int position) {
        int color = position % 2 == 0 ? alabasterColor : Color.WHITE;
        final var viewHolder = (ClickableViewHolder) holder;
        viewHolder.setItemColor(color);
    }

    /**
     * As with isLoading, synthesized rows past the end of the list are never collapsed.
     */
    @Override
    public boolean isCollapsed(int position) {
        if (position <= i.size() - 1)
            return i.get(position).isCollapsed();
        return false;
    }

    /**
     * Inflated without a parent, so the root's layout params from the XML are not applied here.
     */
    @Override
    public View onCreateCornerView() {
        return inflater.inflate(R.layout.item_grid_view_corner, null);
    }

    /**
     * Chooses what to do by the holder's type rather than by the item. Event holders get the row,
     * the stripe color and the palette. An ad holder is bound only when its label's stored
     * timestamp is an hour or more old.
     */
    @Override
    public void onBindCellViewHolder(com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder holder, Object item, int xPos, int yPos) {
        final var row = (FeedRow) item;
        if (holder instanceof AdUnitViewHolder) {
            final var viewHolder = (AdUnitViewHolder) holder;
            final var color = xPos % 2 == 0 ? alabasterColor : Color.WHITE;

            // A row without a key counts as an empty slot and is reset to the stripe color instead
            // of being bound.
            if (row.getKey() == null) {
                viewHolder.resetAd(color, yPos);
            } else {
                viewHolder.bindAdUnit(row, color, gridColors, yPos);
            }
        } else {
            var viewHolder = (AdCellViewHolder) holder;
            // Any exception while checking or binding the ad is recorded to Crashlytics and not
            // rethrown, so binding carries on.
            try {
                var isExpired = isCacheExpired(row.getLabel());
                if (isExpired) {
                    viewHolder.bindAd(row.getLabel(), yPos);
                } else {
                    // Within the hour, the ad view for this row is released instead of bound.
                    viewHolder.release(yPos);
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance()
                        .recordException(ex);
            }
        }

    }

    /**
     * Shares the day-row layout, the column width and the black corner background with
     * onCreateRowHeaderViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateRowHeaderHeaderViewHolder(ViewGroup parent) {
        return new CalendarDayViewHolder(
                inflater.inflate(R.layout.item_grid_row_dates, parent, false), columnWidth,
                ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_black_corner));
    }

    @Override
    public void bindRowHeaderHeaderView(View vh, View vh2) {
    }

    /**
     * Left empty; this adapter binds day rows in onBindRowHeaderPosition.
     */
    @Override
    public void onBindRowHeaderViewHolder(com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder holder, Object item, int xPos) {
    }

    /**
     * Treats empty cells as event-unit holders and resets them with the column's stripe color.
     */
    @Override
    public void onBindEmptyCellViewHolder(com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder holder, int xPos, int yPos) {
        final var viewHolder = (AdUnitViewHolder) holder;
        final var color = xPos % 2 == 0 ? alabasterColor : Color.WHITE;
        viewHolder.resetAd(color, yPos);
    }

    /**
     * Binds a family member as a column header with the parity stripe color.
     */
    @Override
    public void onBindColumnHeaderViewHolder(com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder holder, Object item, int xPos) {
        var member = (MemberFamily) item;
        var viewHolder = (FamilyMemberViewHolder) holder;
        var color = xPos % 2 == 0 ? alabasterColor : Color.WHITE;
        viewHolder.bindMember(member, color);
    }


    /**
     * Member headers use the same click listener as event cells.
     */
    @Override
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int position) {
        return new FamilyMemberViewHolder(
                inflater.inflate(R.layout.item_grid_column_member, parent, false), listener);
    }

    /**
     * Reuses the month header layout for the corner; onBindCornerHeaderViewHolder hides it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateCornerHeaderViewHolder(ViewGroup parent) {
        var view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_events, parent, false);
        return new MonthHeaderHolder(view);
    }

    /**
     * Binds the day row for yPos. Rows inside the list use their FeedGroup. Past the list, a new
     * pinned group is built whose date is the last group's date plus yPos - (size - 1) days; for
     * example, with 5 groups yPos 6 is the last date plus 2. Width is forced to columnWidth on
     * every bind, and the orange color is passed along with the palette.
     */
    @Override
    public void onBindRowHeaderPosition(RecyclerView.ViewHolder vh, int xPos, int yPos) {
        FeedGroup group = new FeedGroup();
        if (yPos < i.size()) {
            group = i.get(yPos);
        } else {
            var last = i.get(i.size() - 1);
            var pos = yPos - (i.size() - 1);
            var key = last.getGroupId()
                    .plusDays(pos);
            group.setGroupId(key);
            group.setPinned(true);
        }
        var viewHolder = (CalendarDayViewHolder) vh;
        viewHolder.itemView.getLayoutParams().width = columnWidth;
        int color = ContextCompat.getColor(vh.itemView.getContext(), R.color.colorOrange);
        viewHolder.bindDay(group, gridColors, color);
    }

    /**
     * Re-points `i` after the base class stores the new lists, so every lookup here reads the
     * current row headers; the field initializer only captured the value present at construction.
     */
    @Override
    public void setItems(java.util.List<MemberFamily> members, java.util.List<FeedGroup> rowHeaders, java.util.List<java.util.List<FeedRow>> cells) {
        super.setItems(members, rowHeaders, cells);
        i = mRowHeaderItems;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Built the same way as the holder in onCreateRowHeaderHeaderViewHolder.
     */
    @Override
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int position) {
        return new CalendarDayViewHolder(
                inflater.inflate(R.layout.item_grid_row_dates, parent, false), columnWidth,
                ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_black_corner));
    }

    /**
     * Hides the corner only once row headers exist; with no rows it stays as inflated.
     */
    @Override
    public void onBindCornerHeaderViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (i.size() > 0)
            ((MonthHeaderHolder) vh).hideContent();
    }

    /**
     * The last column is the add-member button, a ClickableViewHolder on the shared listener.
     */
    @Override
    public com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder onCreateLastColumnHeaderViewHolder(ViewGroup parent, int position) {
        return new ClickableViewHolder(
                inflater.inflate(R.layout.item_grid_column_add_member, parent, false), listener);
    }

    /**
     * Holds the view binding for the month header layout, created once per holder.
     */
    static class MonthHeaderHolder extends com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder {
        private HeaderEventsItemBinding binding;

        public MonthHeaderHolder(View itemView) {
            super(itemView);
            binding = HeaderEventsItemBinding.bind(itemView);
        }

        public HeaderEventsItemBinding getBinding() {
            return binding;
        }

        /**
         * INVISIBLE rather than GONE, so the header keeps its space in the layout while showing
         * nothing.
         */
        public void hideContent() {
            itemView.setVisibility(View.INVISIBLE);
            binding.container.setVisibility(View.INVISIBLE);
            binding.headerText.setVisibility(View.INVISIBLE);
        }
    }
}
