/*
 * Holds the mutable draft of an event while it is being composed, with defaults for a new event
 * and derived flags that gate saving. Its end time defaults to one hour after its start time. The
 * flags are recomputed on every read, so they always reflect the current field values.
 */
package app.event.compose

import app.extensions.plusOneHour
import app.recurrence2.RepeatMode
import app.util.DateUtils
import com.evveria.app.data.event.ReminderValue
import com.evveria.app.ui.places.model.PlaceResult
import org.threeten.bp.ZonedDateTime
import java.util.ArrayList

data class ComposeEvent(
        var name: String? = null,
        var emoji: String? = null,
        var startDate: ZonedDateTime = ZonedDateTime.now().plusOneHour(),
        var endDate: ZonedDateTime = startDate.plusHours(1),
        var location: PlaceResult? = null,
        var recurrenceRule: String? = null,
        var mode: RepeatMode = RepeatMode.NO_REPEAT,
        var users: ArrayList<String> = ArrayList(),
        var files: ArrayList<String> = ArrayList(),
        var isAllDay: Boolean = false,
        var isAllowEdit: Boolean = true,
        var note: String? = null,
        var groupId: String? = null,
        var reminder: ReminderValue = ReminderValue.TEN_MINUTES
) {

    /**
     * The cap is ten files, and addFiles checks this flag before each append.
     */
    val isFilesFull: Boolean
        get() = files.size >= 10

    /**
     * A blank or null name blocks saving even when the time range is valid. Because && binds
     * tighter than ||, a same-date end only counts when the event is all-day.
     */
    val isSavable: Boolean
        get() = isTimeRangeValid && !name.isNullOrEmpty()

    // An all-day event may also end on the same date it starts.
    val isTimeRangeValid: Boolean
        get() = startDate.isBefore(endDate) ||
                DateUtils.isSameDate(endDate, startDate) && isAllDay
}
