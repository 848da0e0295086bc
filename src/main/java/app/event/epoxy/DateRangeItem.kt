/*
 * Formats the event's title and its start-to-end span from two date strings, falling back to the
 * raw start text when parsing fails.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.extensions.setVisibleIf
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventTimeDetailsBinding
import app.util.DateUtils
import org.threeten.bp.format.FormatStyle

/**
 * Name, emoji (subtitle) and time span of the event details (EventDetailsModel). timeOnly is set for
 * all-day events: only the days are shown then.
 */
@SuppressLint("NonConstantResourceId")
abstract class DateRangeItem : BaseBindingFragment<EventTimeDetailsBinding>() {

    @JvmField
    var startEvent: String? = null

    @JvmField
    var endEvent: String? = null

    @JvmField
    var eventName: String? = null

    var subtitle: String? = null

    @JvmField
    var timeOnly: Boolean = false

    override fun bind(binding: EventTimeDetailsBinding) {
        binding.tvEventName.text = eventName
        binding.tvEventEmoji.text = subtitle
        val start = DateUtils.parseAnyDate(startEvent)
        // A missing or unparseable end is treated as the start. If only the end parses, start is
        // null and the fallback below runs anyway.
        val end = DateUtils.parseAnyDate(endEvent) ?: start
        if (start == null || end == null) {
            binding.tvIntervalDays.text = startEvent
            binding.tvIntervalTime.setVisibleIf(false)
            return
        }
        val startDay = DateUtils.formatLocalized(start, FormatStyle.MEDIUM)
        val endDay = DateUtils.formatLocalized(end, FormatStyle.MEDIUM)
        // Days that format alike collapse into one, so a one-day event shows a single day with,
        // for example, "09:00 - 10:30" beneath it.
        binding.tvIntervalDays.text = if (startDay == endDay) startDay else "$startDay - $endDay"
        // Runs on every full bind, which restores the time line that an earlier fallback bind hid.
        binding.tvIntervalTime.setVisibleIf(!timeOnly)
        binding.tvIntervalTime.text =
            "${DateUtils.formatDate("HH:mm", start)} - ${DateUtils.formatDate("HH:mm", end)}"
    }
}
