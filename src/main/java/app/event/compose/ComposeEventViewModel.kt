/*
 * Keeps one ComposeEvent draft in composeEventLiveData, seeded in init with the current user.
 * Setters mutate that same object, and most reassign the LiveData value so observers redraw.
 * Start-date changes may push the end date forward through updateEndDate or moveEndDate whenever
 * the range stops being valid. createEvent turns the draft into request parameters and sends them
 * through subscribe, then queues the event's files for upload. loadUser fetches the user and then
 * the members of the user's first family. Every remote call goes through subscribe, which drives
 * loadingLiveData and reports errors in messageLiveData.
 */
package app.event.compose

import app.event.usecase.CreateEventUseCase
import app.extensions.withDate
import app.extensions.withTime
import app.extensions.withTimeOfDayFromNextHour
import app.tour.SingleLiveEvent
import app.tour.UploadEventFilesService
import app.user.usecase.FetchUserUseCase
import app.usecase.UserRequest
import app.util.AppPreferences
import app.util.DateUtils
import app.recurrence2.RepeatMode
import com.evveria.app.data.base.Event
import com.evveria.app.data.event.ReminderValue
import com.evveria.app.data.event.parameter.PostParametersCreateEvent
import com.evveria.app.data.user.model.User
import com.evveria.app.ui.family.choose.MemberFamilyShort
import com.evveria.app.ui.places.model.PlaceResult
import family.GetFamily
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.ZonedDateTime
import uploads.UploadEventFilesUseCase
import java.util.ArrayList
import app.tour.ApiError
import io.reactivex.Observable

class ComposeEventViewModel(private val getFamilyUseCase: GetFamily,
                            private val fetchUserUseCase: FetchUserUseCase,
                            private val createEventUseCase: CreateEventUseCase,
                            private val preference: AppPreferences,
                            private val uploadFileUseCase: UploadEventFilesUseCase)
    : UploadEventFilesService(uploadFileUseCase) {

    private val familyMembers = SingleLiveEvent<ArrayList<MemberFamilyShort>>()
    private val userLiveData = SingleLiveEvent<User>()
    val eventLiveData = SingleLiveEvent<Event>()
    val composeEventLiveData = SingleLiveEvent<ComposeEvent>()
    /**
     * This is the same object as userLiveData, and getUserLiveData hands it out.
     */
    private val userLiveDataView = userLiveData

    /**
     * The creator is put in the users list before any screen interaction, so a fresh draft is
     * never without a participant.
     */
    init {
        val composeEvent = ComposeEvent()
        composeEvent.users.add(preference.user)
        composeEventLiveData.value = composeEvent
    }

    val endDate: ZonedDateTime?
        get() = composeEventLiveData.value?.endDate

    val locationTitle: String
        get() = composeEventLiveData.value?.location?.title ?: ""

    /**
     * The cap is checked before each path, and extra paths are dropped silently. For example, with
     * 8 files and 4 new paths only the first 2 are added. The value is reassigned even if nothing
     * was added.
     */
    fun addFiles(files: List<String>) {
        composeEventLiveData.value?.let {
            for (path in files) {
                if (!it.isFilesFull) {
                    it.files.add(path)
                }
            }
            composeEventLiveData.value = it
        }
    }

    /**
     * This does nothing when there is no draft. RSVP is always sent as false.
     */
    fun createEvent() {
        composeEventLiveData.value?.let {
            val parameter = PostParametersCreateEvent.Builder()
                    .name(it.name)
                    .isAllDay(it.isAllDay)
                    .isAllowEdit(it.isAllowEdit)
                    .recurrenceRule(it.recurrenceRule)
                    .reminder(it.reminder.value)
                    .note(it.note)
                    .files(it.files)
                    .groupId(it.groupId)
                    .users(it.users)
                    .emoji(it.emoji)
                    .isHasRsvp(false)
            // An all-day event sends date-only strings. A timed event sends minute-precision
            // date-times with a zone offset, using different builder fields.
            if (it.isAllDay) {
                parameter.dateStart(DateUtils.formatDate("yyyy-MM-dd", it.startDate))
                parameter.dateEnd(DateUtils.formatDate("yyyy-MM-dd", it.endDate))
            } else {
                parameter.dateTimeStart(DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXXX", it.startDate))
                parameter.dateTimeEnd(DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXXX", it.endDate))
            }
            // Location fields are sent only when a place was chosen. The place title becomes the
            // location, and its name becomes the place id.
            if (it.location != null) {
                parameter.location(it.location?.title)
                        .locationPlaceId(it.location?.name)
                        .locationLat(it.location!!.latitude)
                        .locationLng(it.location!!.longitude)
            }
            // On success the created event is published first, and then its returned files are
            // queued. The flag is true when the event is not a single event.
            subscribe(createEventUseCase.execute(parameter.build())) { event ->
                eventLiveData.value = event
                enqueueFiles(event.files, !event.isSingleEvent)
            }
        }
    }

    fun getFamilyMembersLiveData() = familyMembers

    fun getUserLiveData() = userLiveDataView

    fun removeFile(file: String) {
        composeEventLiveData.value?.let {
            it.files.remove(file)
            composeEventLiveData.value = it
        }
    }

    /**
     * The end is reset to one hour after the adjusted start, so any end the user picked earlier is
     * discarded.
     */
    fun setStartDate(date: ZonedDateTime) {
        composeEventLiveData.value?.let {
            it.startDate = date.withTimeOfDayFromNextHour()
            it.endDate = it.startDate.plusHours(1)
            composeEventLiveData.value = it
        }
    }

    /**
     * A null date is ignored, and observers are not notified.
     */
    fun setEndDate(date: ZonedDateTime?) {
        composeEventLiveData.value?.let {
            if (date != null) {
                it.endDate = date
                composeEventLiveData.value = it
            }
        }
    }

    /**
     * The list is replaced without reassigning the value, so observers are not notified.
     * setAllowEdit and setNote behave the same way.
     */
    fun setUsers(members: ArrayList<String>) {
        composeEventLiveData.value?.let { it.users = members }
    }

    // Keeps the end date the same number of days after the new start date.
    private fun moveEndDate(start: ZonedDateTime, oldStart: ZonedDateTime) {
        // The end date is moved only when the new start has made the range invalid.
        composeEventLiveData.value?.let {
            if (!it.isTimeRangeValid) {
                // This counts the days from the old start to the current end, which is read
                // through the endDate property. For example, an old start on the 3rd, an end on
                // the 5th and a new start on the 10th give 2 days, so the end moves to the 12th.
                val numberOfDays = DateUtils.countUnitsBetween(ChronoUnit.DAYS, oldStart, endDate).toLong()
                val newEndDate = start.plusDays(numberOfDays)
                setEndDate(endDate?.withDate(newEndDate.year, newEndDate.monthValue, newEndDate.dayOfMonth, 0))
            }
        }
    }

    /**
     * This reads as true while no user has been loaded yet. After loading, it depends on the
     * features list containing "adfree".
     */
    val isAdFree: Boolean
        get() = userLiveData.value?.let { it.features.contains("adfree") } ?: true

    /**
     * The start is stored as given, with no end adjustment, so callers that need one apply it
     * themselves afterwards.
     */
    fun setStartDate2(date: ZonedDateTime?) {
        composeEventLiveData.value?.let { event ->
            if (date != null) {
                event.startDate = date
                composeEventLiveData.value = event
            }
        }
    }

    /**
     * The new start must be stored before moveEndDate runs, because moveEndDate checks
     * isTimeRangeValid against the stored draft.
     */
    fun setStartDateByDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        composeEventLiveData.value?.let { event ->
            val oldStart = event.startDate
            val newStart = oldStart.withDate(year, monthOfYear, dayOfMonth)
            setStartDate2(newStart)
            moveEndDate(newStart, oldStart)
        }
    }

    /**
     * After the new time is stored, updateEndDate sets the end to one hour after the new start if
     * the end no longer follows it.
     */
    fun shiftStartDate(hour: Int, minute: Int) {
        composeEventLiveData.value?.let { event ->
            val newDate = event.startDate.withTime(hour, minute)
            setStartDate2(newDate)
            updateEndDate(newDate)
        }
    }

    /**
     * Changing the end never moves the start, so the range can become invalid, which makes
     * isSavable false.
     */
    fun shiftEndDate(hour: Int, minute: Int) {
        composeEventLiveData.value?.let { event ->
            setEndDate(event.endDate.withTime(hour, minute))
        }
    }

    fun setEndDateByDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        composeEventLiveData.value?.let { event ->
            setEndDate(event.endDate.withDate(year, monthOfYear, dayOfMonth))
        }
    }

    /**
     * The all-day flag changes both isTimeRangeValid and the date format that createEvent sends.
     */
    fun setAllDay(isChecked: Boolean) {
        composeEventLiveData.value?.let {
            it.isAllDay = isChecked
            composeEventLiveData.value = it
        }
    }

    fun setAllowEdit(isChecked: Boolean) {
        composeEventLiveData.value?.let {
            it.isAllowEdit = isChecked
        }
    }

    /**
     * A null emoji clears the field but does not notify observers.
     */
    fun setEmoji(emoji: String?) {
        composeEventLiveData.value?.let {
            it.emoji = emoji
            if (it.emoji != null) {
                composeEventLiveData.value = it
            }
        }
    }

    fun setNote(note: String) {
        composeEventLiveData.value?.let { it.note = note }
    }

    fun setRecurrence(mode: RepeatMode, recurrenceRule: String?) {
        composeEventLiveData.value?.let {
            it.recurrenceRule = recurrenceRule
            it.mode = mode
            composeEventLiveData.value = it
        }
    }

    fun setGroupId(group: String) {
        composeEventLiveData.value?.let {
            it.groupId = group
            composeEventLiveData.value = it
        }
    }

    fun setLocation(place: PlaceResult) {
        composeEventLiveData.value?.let {
            it.location = place
            composeEventLiveData.value = it
        }
    }

    fun setReminder(reminder: ReminderValue) {
        composeEventLiveData.value?.let {
            it.reminder = reminder
            composeEventLiveData.value = it
        }
    }

    fun setTitle(title: String) {
        composeEventLiveData.value?.let {
            it.name = title
            composeEventLiveData.value = it
        }
    }

    /**
     * This is called only after a start-time change, and the fallback end is one hour after that
     * new start.
     */
    private fun updateEndDate(date: ZonedDateTime) {
        composeEventLiveData.value?.let {
            if (!it.isTimeRangeValid) {
                setEndDate(date.plusHours(1))
            }
        }
    }

    /**
     * A null family or member list still posts an empty list, so observers always receive a
     * result.
     */
    private fun loadFamily(id: String) {
        subscribe(getFamilyUseCase.execute(id)) { family ->
            val members = ArrayList<MemberFamilyShort>()
            family?.members?.let {
                for (member in it) {
                    members.add(MemberFamilyShort(member.id, member.firstName, member.avatar))
                }
            }
            familyMembers.value = members
        }
    }

    /**
     * Only the first family is loaded, and a null first entry is skipped.
     */
    fun loadUser() {
        subscribe(fetchUserUseCase.execute(UserRequest())) { user ->
            userLiveData.value = user
            user?.let {
                if (it.families.isNotEmpty()) {
                    it.families[0]?.let { family -> loadFamily(family.id) }
                }
            }
        }
    }

    val messageLiveData = SingleLiveEvent<String>()
    val loadingLiveData = SingleLiveEvent<Boolean>()

    /** Runs a call with the loading flag on; a failure is shown as a message. */
    private fun <T> subscribe(observable: Observable<T>, onNext: (T) -> Unit) {
        // The loading flag is raised before the call. Both branches clear it before delivering the
        // result or the message.
        loadingLiveData.value = true
        executeWithError(observable, {
            loadingLiveData.value = false
            onNext(it)
        }, {
            loadingLiveData.value = false
            messageLiveData.value = ApiError.from(it).message
        })
    }
}
