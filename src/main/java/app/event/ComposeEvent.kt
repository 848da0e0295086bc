/*
 * Holds the editable state of an event being composed and judges whether it can be saved. The
 * constructor copies every argument and derives startDateTime and endDateTimePlusHour once from
 * the two EventDate values. isValid and isDateRangeInvalid read only those derived times, not
 * startDate or endDate. equals, hashCode and toString cover the eighteen constructor fields but
 * leave out the derived times, while toJson2 hands the whole object to Gson.
 */
package app.event

import app.recurrence2.RepeatMode
import app.util.DateUtils
import com.google.gson.Gson
import com.evveria.app.data.event.ReminderValue
import com.evveria.app.data.event.model.File
import com.evveria.app.ui.places.model.PlaceResult
import org.threeten.bp.LocalDateTime

class ComposeEvent {

    val id: String?
    var name: String?
    var emoji: String?
    private val groupId: String?
    val startDate: EventDate
    val endDate: EventDate
    var location: PlaceResult?
    var recurrenceRule: String?
    var mode: RepeatMode
    /**
     * These four lists keep the instances passed to the constructor, so the caller and this object
     * share them; each default is a fresh empty list.
     */
    val users: ArrayList<String>
    val files: ArrayList<String>
    val attaches: ArrayList<File>
    val attachesDeleted: ArrayList<File>
    var isAllDay: Boolean
    var note: String?
    val seria: String?
    var isAllowEdit: Boolean
    var reminder: ReminderValue
    var startDateTime: LocalDateTime
    /**
     * Holds one hour past the end, so an end of 14:00 becomes 15:00; the date-range check compares
     * against this shifted value, not the raw end.
     */
    var endDateTimePlusHour: LocalDateTime

    constructor(
        id: String?=null,
        name: String?=null,
        emoji: String?=null,
        groupId: String?=null,
        startDate: EventDate=EventDate(),
        endDate: EventDate=EventDate(),
        location: PlaceResult?=null,
        recurrenceRule: String?=null,
        mode: RepeatMode=RepeatMode.NO_REPEAT,
        users: ArrayList<String> = ArrayList(),
        files: ArrayList<String> = ArrayList(),
        attaches: ArrayList<File> = ArrayList(),
        attachesDeleted: ArrayList<File> = ArrayList(),
        isAllDay: Boolean=false,
        note: String?=null,
        seria: String?=null,
        isAllowEdit: Boolean = true,
        reminder: ReminderValue = ReminderValue.DO_NOT_NOTIFY,
    ) {
        this.id = id
        this.name = name
        this.emoji = emoji
        this.groupId = groupId
        this.startDate = startDate
        this.endDate = endDate
        this.location = location
        this.recurrenceRule = recurrenceRule
        this.mode = mode
        this.users = users
        this.files = files
        this.attaches = attaches
        this.attachesDeleted = attachesDeleted
        this.isAllDay = isAllDay
        this.note = note
        this.seria = seria
        this.isAllowEdit = isAllowEdit
        this.reminder = reminder
        // The derived times are computed only here and are not refreshed from startDate or endDate
        // later, so any reassignment of these two vars is what isDateRangeInvalid sees.
        startDateTime = startDate.dateTime
        endDateTimePlusHour = endDate.dateTime.plusHours(1)
    }

    /**
     * Compares the same eighteen fields that hashCode folds, so the two stay consistent; the
     * derived date-time fields play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeEvent) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (emoji != other.emoji) return false
        if (groupId != other.groupId) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (location != other.location) return false
        if (recurrenceRule != other.recurrenceRule) return false
        if (mode != other.mode) return false
        if (users != other.users) return false
        if (files != other.files) return false
        if (attaches != other.attaches) return false
        if (attachesDeleted != other.attachesDeleted) return false
        if (isAllDay != other.isAllDay) return false
        if (note != other.note) return false
        if (seria != other.seria) return false
        if (isAllowEdit != other.isAllowEdit) return false
        if (reminder != other.reminder) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier in the same field order as equals; a null field contributes 0
     * and a Boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (emoji?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (recurrenceRule?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        result = 31 * result + users.hashCode()
        result = 31 * result + files.hashCode()
        result = 31 * result + attaches.hashCode()
        result = 31 * result + attachesDeleted.hashCode()
        result = 31 * result + (if (isAllDay) 1 else 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (seria?.hashCode() ?: 0)
        result = 31 * result + (if (isAllowEdit) 1 else 0)
        result = 31 * result + reminder.hashCode()
        return result
    }

    fun toJson2(): String {
        // Gson serializes by reflection, so the output includes the private groupId and the two
        // derived date-time fields that equals and toString skip.
        return Gson().toJson(this)
    }

    override fun toString(): String {
        return "ComposeEvent(id=$id, name=$name, emoji=$emoji, groupId=$groupId, startDate=$startDate, endDate=$endDate, location=$location, recurrenceRule=$recurrenceRule, mode=$mode, users=$users, files=$files, attaches=$attaches, attachesDeleted=$attachesDeleted, isAllDay=$isAllDay, note=$note, seria=$seria, isAllowEdit=$isAllowEdit, reminder=$reminder)"
    }

    /**
     * Counts only the files list, not attaches; the limit is reached at 10 or more entries.
     */
    fun isFilesLimitReached() = files.size >= 10
    /**
     * A null or empty name fails, as does any range rejected by isDateRangeInvalid.
     */
    fun isValid(): Boolean {
        return !isDateRangeInvalid && !name.isNullOrEmpty()
    }

    /**
     * Kotlin binds && tighter than ||, so the range is invalid when the start is after end plus
     * one hour, or when the event is all-day and DateUtils.isSameDate reports both times on one
     * date. Example: start 12:00 and end 10:00 give 11:00, the start is after it, so the range is
     * invalid; start 10:00 and end 09:30 give 10:30, so only the all-day case can reject it.
     */
    val isDateRangeInvalid: Boolean
        get() = startDateTime.isAfter(endDateTimePlusHour) || DateUtils.isSameDate(
            DateUtils.toZonedDateTime(
                endDateTimePlusHour
            ), DateUtils.toZonedDateTime(startDateTime)
        ) && isAllDay
}
