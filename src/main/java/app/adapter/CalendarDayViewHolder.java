/*
 * Draws one day of a calendar column: the day-of-month number, a short weekday name and a row of
 * thin vertical bars, one for each section header of the FeedGroup. bindDay picks text colours by
 * weekday, highlights today, then clears and rebuilds the bars, so a recycled holder keeps no bars
 * from an earlier day. Headers are sorted by start and padded with transparent spacers, so each
 * bar lands in the child slot that matches its start.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.muehlemann.evveria.app.R;

import java.util.Collections;

import app.feed.FeedGroup;
import app.feed.SectionHeader;
import app.ui.binding.GridRowDatesBinding;
import app.util.DateUtils;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.ZonedDateTime;

import base.RecyclerViewHolder;

public class CalendarDayViewHolder extends RecyclerViewHolder {
    private final GridRowDatesBinding binding;
    private int weekendColor = -1;
    private Drawable background;
    private int pixelsPerHour;

    public CalendarDayViewHolder(View itemView, int pixelsPerHour, Drawable background) {
        super(itemView);
        binding = GridRowDatesBinding.bind(itemView);
        this.background = background;
        this.pixelsPerHour = pixelsPerHour;
    }

    /**
     * Each bar is 5 px wide, fills the parent's height, sits 5 px from the left and is shortened
     * by the given top and bottom margins; colour 0 is fully transparent, which is how spacers are
     * drawn.
     */
    private void addEventBar(int color, int topMargin, int bottomMargin) {
        View v = new View(binding.getRoot().getContext());
        v.setBackgroundColor(color);
        LinearLayout.LayoutParams head = new LinearLayout.LayoutParams(5, ViewGroup.LayoutParams.MATCH_PARENT);
        head.setMargins(5, topMargin, 0, bottomMargin);
        v.setLayoutParams(head);
        binding.linesFrame.addView(v);
    }

    public void bindDay(final FeedGroup feedGroup, int[] eventColors, int weekendColor) {
        this.weekendColor = weekendColor;

        if (feedGroup.isVisible()) {
            binding.eventDayText.setVisibility(View.VISIBLE);
            binding.eventMonthText.setVisibility(View.VISIBLE);
        } else {
            binding.eventDayText.setVisibility(View.GONE);
            binding.eventMonthText.setVisibility(View.GONE);
        }
        binding.dividerView.setVisibility(feedGroup.isPinned() ? View.VISIBLE : View.GONE);
        binding.eventDayText.setText(DateUtils.formatDate("dd", feedGroup.getGroupId()));
        // "EE" gives the abbreviated weekday, and dots are removed because some locales write
        // abbreviations with a trailing period.
        binding.eventMonthText.setText(DateUtils.formatDate("EE", feedGroup.getGroupId()).replace(".", ""));

        // weekdays are drawn in black, weekends keep the given color
        int color = weekendColor;
        if (feedGroup.getGroupId().getDayOfWeek() != DayOfWeek.SATURDAY &&
                feedGroup.getGroupId().getDayOfWeek() != DayOfWeek.SUNDAY) {
            color = Color.BLACK;
        }
        if (DateUtils.isSameDate(ZonedDateTime.now(), feedGroup.getGroupId())) {
            binding.eventDateLayout.setBackgroundResource(R.drawable.bg_black_corner);
            // Today gets the bg_black_corner background and black text is switched to white; a
            // weekend colour is kept as it is.
            binding.eventDayText.setTextColor(color == Color.BLACK ? Color.WHITE : color);
            binding.eventMonthText.setTextColor(color == Color.BLACK ? Color.WHITE : color);
        } else {
            binding.eventDayText.setTextColor(color);
            binding.eventMonthText.setTextColor(color);
            binding.eventDateLayout.setBackgroundResource(R.drawable.bg_white_alpha_corner);
        }

        binding.linesFrame.removeAllViews();

        if (feedGroup.getHeaderCount() > 0) {
            // Sorts the list returned by getHeaders in ascending order of start, so the loop below
            // can place spacers in a single pass.
            Collections.sort(feedGroup.getHeaders(), (eventRow, eventRow2) ->
                    compareEvents(eventRow, eventRow2));

            int spaceBetweenHeaders = 0;
            for (int i = 0; i < feedGroup.getHeaderCount(); i++) {
                final SectionHeader header = feedGroup.getHeaders().get(i);
                // index is the child slot the next bar would take. Example: starts 0, 2, 3 give a
                // bar in slot 0; then index 1 is below 2, so one spacer is added and
                // spaceBetweenHeaders becomes 1; the third index is 1+2=3, equal to its start, so
                // no spacer is needed and bars end up in slots 0, 2 and 3.
                int index = spaceBetweenHeaders + i;
                if (index < header.getStart()) {
                    for (int s = index; s < header.getStart(); s++) {
                        addEventBar(0, 0, 0);
                    }
                    spaceBetweenHeaders = header.getStart() - i;
                }

                // Progress values are scaled by pixelsPerHour and truncated; for example, 60 px
                // per hour and a progress of 0.25 give a 15 px margin.
                int topMargin = (int) (pixelsPerHour * header.getEnterProgress());
                int bottomMargin = (int) (pixelsPerHour * header.getExitProgress());
                // The colour cycles through eventColors by the header's end value; the array must
                // not be empty, or the modulo throws ArithmeticException.
                addEventBar(eventColors[header.getEnd() % eventColors.length], topMargin, bottomMargin);
            }
        }
    }

    private static int compareEvents(SectionHeader first, SectionHeader second) {
        return Integer.compare(first.getStart(), second.getStart());
    }
}
