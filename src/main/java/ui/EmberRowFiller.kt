/*
 * Turns an Event into an EventRow for display. The color comes from the grid_colors palette
 * indexed by lineIndex, or black when lineIndex is negative. When an emoji is present it replaces
 * the name as the title. The time text depends on isAllDay and timeFormat.
 */
package ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import app.feed.EventRow
import app.util.DateUtils
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.Event
import java.util.Locale

class EmberRowFiller(private val context: Context) {
    private val gridColors = context.resources.getIntArray(R.array.grid_colors)

    fun fillRowForEmbers(
        event: Event,
        isHighlighted: Boolean,
        position: Int,
        timeFormat: Int
    ): EventRow {

        Log.d("name ", "fillRowForEmbers " + event.date)
        Log.d("name ", "fillRowForEmbers " + event.name)
        Log.d("lineIndex ", "fillRowForEmbers " + event.lineIndex)
        val colorWheelSelectedColor: Int
        var hasSingleLine: Boolean
        if (event.lineIndex >= 0) {
            // The modulo wraps indexes past the palette, so lineIndex 7 with 5 colors picks index
            // 2.
            colorWheelSelectedColor = gridColors[event.lineIndex % gridColors.size]
            hasSingleLine = true
        } else {
            colorWheelSelectedColor = Color.BLACK
            hasSingleLine = false
        }

        var title = ""
        var emoji = ""
        // hasSingleLine stays true only when lineIndex is at least 0 and an emoji is present.
        if (TextUtils.isEmpty(event.emoji)) {
            title = event.name
            hasSingleLine = false
        } else {
            emoji = event.emoji
        }
        val startDate = DateUtils.parseAnyDate(event.startDate)
        val endDate = DateUtils.parseAnyDate(event.endDate)
        // first line time
        val lines: MutableList<String> = ArrayList()
        // If either date parses to null, lines stays empty and the joined time text is an empty
        // string.
        if (!(startDate == null || endDate == null)) {
            val timeText: String = if (!event.isAllDay) {
                // A timeFormat of 0 shows the start time and 1 shows the end time; any other value
                // shows both as "HH:mm - HH:mm".
                if (timeFormat.toInt() == 0) {
                    DateUtils.formatDate("HH:mm", startDate)
                } else if (timeFormat.toInt() == 1) {
                    DateUtils.formatDate("HH:mm", endDate)
                } else {
                    String.format(
                        Locale.ROOT, "%s - %s",
                        DateUtils.formatDate("HH:mm", startDate),
                        DateUtils.formatDate("HH:mm", endDate)
                    )
                }
            } else {
                context.getString(R.string.all_day)
            }
            lines.add(timeText)
        }
        // The chosen color fills two argument positions, and the emoji flag is recomputed from
        // event.emoji.
        return EventRow(
            event.id,
            colorWheelSelectedColor,
            hasSingleLine,
            colorWheelSelectedColor,
            title,
            emoji,
            !event.emoji.isNullOrEmpty(),
            TextUtils.join(", ", lines),
            isHighlighted,
            event.userIds,
            position,
            timeFormat
        )
    }
}
