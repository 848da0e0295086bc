/*
 * Edits an existing event through a mutable draft (ComposeEvent) that is kept apart from the event
 * as fetched. loadEvent fetches the event. onEventFetched keeps it as the baseline in
 * eventLiveData and, unless told otherwise, builds the draft in composeLiveData. Each setter
 * changes the draft in place and then republishes validLiveData from hasUnsavedChanges, which
 * compares the draft with the baseline field by field. saveEvent turns the draft into a
 * PostParameterEditEvent and sends it, and the returned event is posted to savedLiveData. Setters
 * do nothing to the draft until a fetch has produced one, and all server calls go through
 * subscribe, which drives the loading flag and error message.
 */
package app.event

import android.util.Log
import app.extensions.withDate
import app.extensions.withTime
import app.event.usecase.GetEventDetailsUseCase
import app.event.usecase.UpdateEventUseCase
import app.recurrence2.RRuleModeConverter
import app.recurrence2.RepeatMode
import app.tour.BaseViewModel
import app.tour.SingleLiveEvent
import app.usecase.UserRequest
import app.user.usecase.FetchUserUseCase
import app.util.DateUtils
import com.google.gson.GsonBuilder
import com.evveria.app.data.base.Event
import com.evveria.app.data.event.ReminderValue
import com.evveria.app.data.event.model.File
import com.evveria.app.data.event.parameter.GetParamsEventDetails
import com.evveria.app.data.event.parameter.PostParameterEditEvent
import com.evveria.app.data.user.model.Family
import com.evveria.app.data.user.model.User
import com.evveria.app.ui.family.choose.MemberFamilyShort
import com.evveria.app.ui.places.model.PlaceResult
import family.GetFamily
import com.google.common.collect.Lists
import org.dmfs.rfc5545.recur.RecurrenceRule
import org.threeten.bp.ZonedDateTime
import app.tour.ApiError
import io.reactivex.Observable

 /**
  * The four use cases are each run only through subscribe, so their results arrive on the success
  * callbacks below.
  */
 class EventEditViewModel(

    private val getFamilyUseCase: GetFamily,
    private val fetchUserUseCase: FetchUserUseCase,
    private val updateEventUseCase: UpdateEventUseCase,
    private val getEventDetailsUseCase: GetEventDetailsUseCase,

    ) : BaseViewModel() {
    private var recurring: Boolean = false
    fun isRecurring(): Boolean {
        return recurring
    }

    /**
     * Holds the latest hasUnsavedChanges result; true means the draft differs from a valid stored
     * event and can be saved.
     */
    private val validLiveData = SingleLiveEvent<Boolean>()
    /**
     * Filled by mapFamilyMembers with the members of the current user's first family.
     */
    private val membersLiveData = SingleLiveEvent<ArrayList<MemberFamilyShort?>?>()
    /**
     * Baseline event as returned by the server; setters never touch it, so every comparison is
     * against this object.
     */
    private val eventLiveData = SingleLiveEvent<Event?>()
    /**
     * Receives the event returned by the update call after saveEvent succeeds.
     */
    private val savedLiveData = SingleLiveEvent<Event?>()

    /**
     * Holds the draft; setters mutate this same object and re-set it so observers are notified of
     * the change.
     */
    private val composeLiveData = SingleLiveEvent<ComposeEvent?>()


    fun getComposeState(): SingleLiveEvent<ComposeEvent?> {
        return composeLiveData
    }

    fun getValidState(): SingleLiveEvent<Boolean>{
        return validLiveData
    }

    fun getSavedState(): SingleLiveEvent<Event?> {
        return savedLiveData
    }

    /**
     * These are new local paths waiting to be uploaded, not the server attachments; the result is
     * null while no draft exists.
     */
    fun getAttachmentPaths() : ArrayList<String>?{
        return composeLiveData.value?.files
    }

    /**
     * Reads the baseline rather than the draft, so changing the repeat mode in the editor does not
     * change the answer; a null or empty rule counts as not a series.
     */
    fun isSeriesEvent(): Boolean {
        val event = eventLiveData.value
        return if (event != null) {
            Log.d("isSeriaEvent", "saveEvent " + !event.recurrenceRule.isNullOrEmpty())
          !event.recurrenceRule.isNullOrEmpty()
        } else{
            false
        }
    }

    /**
     * Two chained calls: the user request, then a family request for its first family from
     * onUserLoaded.
     */
    fun loadCurrentUser() {
        subscribe(fetchUserUseCase.execute(UserRequest()), {
            onUserLoaded(it)
        })
    }

    private fun onUserLoaded(user: User) {
        // Only the first family is used; a null first entry means no member request is made.
        user.families[0]?.let { family -> loadFamilyMembers(family.id) }

    }

    private fun onEventSaved(result: Event) {
        savedLiveData.value = result
    }

    /**
     * With location true, only the baseline is replaced and any existing draft is kept, but
     * validity is still recomputed against the newly fetched event.
     */
    private fun onEventFetched( event: Event, location: Boolean) {
        eventLiveData.setValue(event)
        if (!location) {
            // Only the title and place id are copied from the event into the place used by the
            // draft.
            val place = PlaceResult()

            place.title = event.location
            place.name = event.locationPlaceId
            // The condition is false only when the rule contains both COUNT and UNTIL; for example
            // "FREQ=WEEKLY;COUNT=5" passes and its frequency is mapped to a mode, while a null
            // rule keeps NO_REPEAT.
            var repeatMode = RepeatMode.NO_REPEAT
            Log.d("fetch", "PlaceResult " + event.location)
            val rrule = event.getRecurrenceRule()
            if (rrule != null && (!rrule.contains("COUNT") || !rrule.contains("UNTIL"))){
                repeatMode = RRuleModeConverter.convertRRuleFreqToMode(RecurrenceRule(rrule))
            }
            // The attachment and user lists are copied so that removeFile edits the draft without
            // changing event.files, which hasUnsavedChanges compares against.
            val newFiles = ArrayList<File>()
            newFiles.addAll(Lists.newArrayList(event.files))

            val cl = ComposeEvent(
                id = event.id,
                name = event.name,
                emoji = event.emoji,
                location = place,
                recurrenceRule = event.getRecurrenceRule(),
                mode = repeatMode,
                attaches = newFiles,
                isAllDay = event.isAllDay,
                note = event.getNote(),
                reminder = ReminderValue.enumOf(event.getReminder()),
                seria = event.getEventSerie(),
                users = ArrayList(event.userIds),
                isAllowEdit = event.isAllowEdit
            )
            // All-day events read the date fields and timed events read the date-time fields;
            // hasUnsavedChanges and saveEvent make the same choice, and all three must stay
            // aligned.
            val startDate = if (event.isAllDay) event.dateStart else event.dateTimeStart
            cl.startDateTime = DateUtils.getDate(startDate).toLocalDateTime()
            val endDate = if (event.isAllDay()) event.endDate else event.dateTimeEnd
            cl.endDateTimePlusHour = DateUtils.getDate(endDate).toLocalDateTime()
            composeLiveData.value = cl
        }
        validLiveData.value = hasUnsavedChanges()
    }

    /**
     * Returns an empty string when there is no draft, no location or no title.
     */
    fun getLocationTitle():String {
        var address = ""
        composeLiveData.value?.let {
            Log.d("getLoc", "PlaceResult " + it)
            address = it.location?.title?.let { it1 -> it1 } ?: ""
        }?: Log.d("empty", "PlaceResult")
        return address
    }


    /**
     * Compares the raw rule strings, so any textual difference counts as a change; it returns
     * false while either the baseline or the draft is missing.
     */
    fun hasRecurrenceChanged():Boolean {
        val event = eventLiveData.value
        val compose = composeLiveData.value
        return if (event != null && compose != null) {
            event.recurrenceRule != compose.recurrenceRule
        } else
            false
    }

    /**
     * Returns true only when the baseline's isValid holds and at least one field differs. Stored
     * dates are converted the same way onEventFetched converts them. A null note equals an empty
     * one. Attachments compare as mutual containsAll, so order is ignored. Any pending new file
     * path counts as a change; for example, only changing the reminder gives true.
     */
    fun hasUnsavedChanges(): Boolean {
        val event = eventLiveData.value
        val compose = composeLiveData.value
        var isValid = false
        if (event != null && compose != null) {
            // These log lines print each comparison separately and have no effect on the result.
            Log.d("isValid", "saveEvent " + compose.isValid())
            Log.d("name", "saveEvent " + (compose.name != event.name))
            Log.d("emoji", "saveEvent " + (compose.emoji != event.emoji))
            Log.d(
                "startDate",
                "saveEvent " + (compose.startDateTime != DateUtils.getDate(
                    if (event.isAllDay) event.dateStart else event.dateTimeStart
                )
                    .toLocalDateTime())
            )
            Log.d(
                "endDate",
                "saveEvent " + (compose.endDateTimePlusHour != DateUtils.getDate(
                    if (event.isAllDay) event.endDate else event.dateTimeEnd
                )
                    .toLocalDateTime())
            )
            Log.d(
                "location",
                "saveEvent " + (compose.location?.title != event.location)
            )
            Log.d(
                "recurrenceRule",
                "saveEvent " + (compose.recurrenceRule != event.recurrenceRule)
            )
            Log.d("files", "saveEvent " + compose.files.isNotEmpty())
            Log.d(
                "attaches",
                "saveEvent " + !(compose.attaches.containsAll(event.files) && event.files.containsAll(compose.attaches))
            )
            Log.d("isAllDay", "saveEvent " + (compose.isAllDay != event.isAllDay))
            Log.d(
                "note",
                "saveEvent " + !(compose.attaches.containsAll(event.files) && event.files.containsAll(compose.attaches))
            )
            Log.d("reminder", "saveEvent " + (compose.reminder.value != event.reminder))
            Log.d("isAllowEdit", "saveEvent " + (compose.isAllowEdit != event.isAllowEdit))
            Log.d("compose.recurrenceRule", "saveEvent " + compose.recurrenceRule)
            Log.d("event.recurrenceRule", "saveEvent " + event.recurrenceRule)
            // Changed when any edited field differs from the stored event
            isValid =
                event.isValid && !(compose.name == event.name && compose.emoji == event.emoji &&
                                compose.startDateTime == DateUtils.getDate(
                            if (event.isAllDay) event.dateStart else event.dateTimeStart
                        ).toLocalDateTime() &&
                                compose.endDateTimePlusHour ==
                                    DateUtils.getDate(if (event.isAllDay) event.endDate else event.dateTimeEnd).toLocalDateTime()
                                && compose.location?.title == event.location
                                && compose.recurrenceRule == event.recurrenceRule
                                && compose.files.isEmpty() && (compose.attaches.containsAll(event.files) && event.files.containsAll(
                            compose.attaches
                        )) && compose.isAllDay == event.isAllDay
                                && ((compose.note.isNullOrEmpty() && event.note.isNullOrEmpty()) || compose.note == event.note)
                                && compose.reminder.value == event.reminder
                                && compose.isAllowEdit == event.isAllowEdit
                                        )
        }
        return isValid
    }


    /**
     * Asks for the details with the "group" field; the result goes to onEventFetched together with
     * the location flag.
     */
    fun loadEvent( id: String, location: Boolean) {
        val params: GetParamsEventDetails =
            GetParamsEventDetails.Builder().id( id)
                .fields(arrayListOf("group")).build()
        subscribe(getEventDetailsUseCase.execute(params)) {
            onEventFetched(it, location)
        }
    }

    /**
     * A null time or a missing draft is ignored; the zone is dropped and only the local date-time
     * is stored.
     */
    fun setEndDateTime(dateTime: ZonedDateTime?) {
        val compose = composeLiveData.value
        if ((compose != null) && (dateTime != null)) {
            compose.endDateTimePlusHour = dateTime.toLocalDateTime()
            composeLiveData.setValue(compose)
        }
    }

    /**
     * Does nothing without a draft. updateFuture is passed through as isUpdateFuture, and RSVP is
     * always sent as false. Only new local paths are passed as files; deleted attachments are read
     * separately through getRemovedFiles.
     */
    fun saveEvent( updateFuture: Boolean) {
        Log.d("saveEvent", "saveEvent " + composeLiveData.value)
        composeLiveData.value?.let { compose->
            val cl = PostParameterEditEvent.Builder()
            cl.name(compose.name).id(compose.id).isAllDay(compose.isAllDay)
                .isAllowEdit(compose.isAllowEdit)
                .recurrenceRule(compose.recurrenceRule)
                .reminder(compose.reminder.value)
                .note(compose.note)
                .files(compose.files)
                .isUpdateFuture(updateFuture)
                .users(compose.users)
                .emoji(compose.emoji)
                .seria(compose.seria)
                .isHasRsvp(false)

            // All-day events send only the day part of each value, so a start stored at 09:30 is
            // sent as its date alone.
            if (compose.isAllDay) {
                cl.dateStart(
                    DateUtils.formatDate(
                        "yyyy-MM-dd",
                        DateUtils.getDate(compose.startDateTime)
                    )
                )
                cl.dateEnd(
                    DateUtils.formatDate(
                        "yyyy-MM-dd",
                        DateUtils.getDate(compose.endDateTimePlusHour)
                    )
                )
            } else {
                // Timed events send the date, hours, minutes and a zone offset; seconds are not
                // part of the pattern.
                cl.dateTimeStart(
                    DateUtils.formatDate(
                        "yyyy-MM-dd'T'HH:mmXXXX",
                        DateUtils.getDate(compose.startDateTime)
                    )
                )
                cl.dateTimeEnd(
                    DateUtils.formatDate(
                        "yyyy-MM-dd'T'HH:mmXXXX",
                        DateUtils.getDate(compose.endDateTimePlusHour)
                    )
                )
            }
            // Location fields are sent only when the draft has a place; title and name map back to
            // location and place id, mirroring onEventFetched.
            compose.location?.let {
                cl.location(it.title)
                    .locationPlaceId(it.name)
                    .locationLat(it.latitude)
                    .locationLng(it.longitude)
            }
            subscribe(
                updateEventUseCase.execute(cl.build()), {
                    onEventSaved(it)
                }
            )
        }
    }

    /**
     * The draft is changed without re-setting composeLiveData, so only the validity observers are
     * notified.
     */
    fun setAllowEdit(allowEdit: Boolean) {
        composeLiveData.value?.isAllowEdit = allowEdit
        validLiveData.value = hasUnsavedChanges()


    }

    /**
     * Replaces the whole draft with the decoded JSON; validity is not recomputed here.
     */
    fun setComposeFromJson(input: String) {
        Log.d("input", "PlaceResult $input")
        composeLiveData.setValue(GsonBuilder().create().fromJson(input, ComposeEvent::class.java))
    }

    /**
     * Mutate, re-set, then recompute validity; most setters below follow this order.
     */
    fun setEmoji(emoji: String?) {
        composeLiveData.value?.let {  cl->
            cl.emoji = emoji
            composeLiveData.value = cl
        }
        validLiveData.value = hasUnsavedChanges()

    }

    fun setLocation(place: PlaceResult) {
        composeLiveData.value?.let { cl ->
            cl.location = place
            composeLiveData.value = cl
            Log.d("set", "PlaceResult " + cl.location?.title.toString())
        }
        validLiveData.value = hasUnsavedChanges()

    }
    /**
     * Like setAllowEdit, this does not re-set composeLiveData, so only validity is published.
     */
    fun setNote(note: String){
        composeLiveData.value?.let { cl->
            cl.note = note
        }
        validLiveData.value = hasUnsavedChanges()

    }

    /**
     * The rule string and the mode are set together; only the rule takes part in the comparisons,
     * and the mode does not.
     */
    fun setRepeatMode(mode: RepeatMode, rRule: String?) {
        composeLiveData.value?.let {   cl->
            cl.recurrenceRule = rRule
            cl.mode = mode
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }

    fun setReminder(reminder: ReminderValue) {
        composeLiveData.value?.let {   cl->
            cl.reminder = reminder
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }

    /**
     * A null time leaves the start unchanged, but validity is still recomputed.
     */
    fun setStartDateTime(dateTime: ZonedDateTime?) {
        composeLiveData.value?.let { cl->

            if (dateTime != null) {
                cl.startDateTime =  dateTime.toLocalDateTime()
                composeLiveData.value = cl
            }
        }
        validLiveData.value = hasUnsavedChanges()

    }

    /**
     * The end is moved to start plus one hour only while isDateRangeInvalid is true. For example,
     * a start of 10:00 gives an end of 11:00.
     */
    private fun adjustEndTime(dateTime: ZonedDateTime) {
        // setStartDateTime has already stored the new start by the time this runs, so
        // isDateRangeInvalid checks the new start against the old end.
        composeLiveData.value?.let { cl->
            if (cl.isDateRangeInvalid){
                // Automatycznie ustaw przedział jednej godziny
                setEndDateTime(dateTime.plusHours(1))

            }
        }
        validLiveData.value = hasUnsavedChanges()
    }

    fun setName(title: String) {
        composeLiveData.value?.let {   cl->
            cl.name = title
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }

    fun setAllDay(isAllDay: Boolean) {
        composeLiveData.value?.let {   cl->
            cl.isAllDay = isAllDay
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }
    /**
     * Keeps the end's time of day and replaces only the date, then stores it through
     * setEndDateTime.
     */
    fun setEndDate(year: Int, month: Int, day: Int) {
        composeLiveData.value?.let { cl ->
            val endDateTime = DateUtils.getDate(cl.endDateTimePlusHour)
            val newEndDateTime = endDateTime.withDate(year, month, day)
            setEndDateTime(newEndDateTime)
        }

        validLiveData.value = hasUnsavedChanges()

    }
    /**
     * Keeps the end's date and replaces hour and minute; the start is not adjusted when the end
     * moves.
     */
    fun setEndTime(hour: Int, minute: Int) {
        composeLiveData.value?.let { cl ->
            val endDateTime = DateUtils.getDate(cl.endDateTimePlusHour)
            val newEndDateTime = endDateTime.withTime(hour, minute)
            setEndDateTime(newEndDateTime)
        }
        validLiveData.value = hasUnsavedChanges()

    }
    /**
     * The start is stored before adjustEndTime so the range check sees it; for example, moving the
     * start to 14:00 with an end at 12:00 moves the end to 15:00 when isDateRangeInvalid reports
     * the range.
     */
    fun setStartDate(year: Int, month: Int, day: Int) {
        composeLiveData.value?.let { cl ->
            val startDateTime = DateUtils.getDate(cl.startDateTime)
            val newStartDateTime = startDateTime.withDate(year, month, day)
            setStartDateTime(newStartDateTime)
            // Automatycznie dostosuj datę zakończenia (uses composeLiveData.value internally)
            adjustEndTime(newStartDateTime)
        }
        validLiveData.value = hasUnsavedChanges()
    }

    /**
     * Same order as setStartDate, but only hour and minute change.
     */
    fun setStartTime(hour: Int, minute: Int) {
        composeLiveData.value?.let { cl ->
            val startDateTime = DateUtils.getDate(cl.startDateTime)
            val newStartDateTime = startDateTime.withTime(hour, minute)
            setStartDateTime(newStartDateTime)
            // Automatycznie dostosuj datę zakończenia (uses composeLiveData.value internally)
            adjustEndTime(newStartDateTime)
        }
        validLiveData.value = hasUnsavedChanges()
    }

    /**
     * Each path is added only while isFilesLimitReached is false, and the rest are dropped without
     * notice; if two more fit and three are passed, the third is lost.
     */
    fun addFiles(files: List<String>) {
        composeLiveData.value?.let { cl ->
            for (file in files) {
                if (!cl.isFilesLimitReached()) {
                    cl.files.add(file)
                }
            }
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }
    /**
     * The attachment moves from attaches to attachesDeleted, matched by equals, so getRemovedFiles
     * can report it later.
     */
    fun removeFile(file: File) {
        composeLiveData.value?.let { cl ->
            cl.attaches.remove(file)
            cl.attachesDeleted.add(file)
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }
    /**
     * Removes one matching path from the new files; an unknown path changes nothing.
     */
    fun removeFilePath( path: String) {
        composeLiveData.value?.let { cl ->
            cl.files.remove             (path)
            composeLiveData.setValue(cl)
        }
        validLiveData.value = hasUnsavedChanges()

    }

    /**
     * Null until a draft exists; lists attachments removed through removeFile.
     */
    fun getRemovedFiles(): List<File?>? {
        return composeLiveData.value?.attachesDeleted
    }

    private fun loadFamilyMembers(familyId: String) {
        subscribe(getFamilyUseCase.execute(familyId), {
            mapFamilyMembers(it)
        })

    }

    /**
     * Each member becomes an id, first name and avatar entry, and a new list is published every
     * time.
     */
    private fun mapFamilyMembers(family: Family) {
        val memberFamilies = ArrayList<MemberFamilyShort?>()
        for (m in family.members) {
            memberFamilies.add(MemberFamilyShort(m.id, m.firstName, m.avatar))
        }
        membersLiveData.value = memberFamilies
    }

    /**
     * Set to the ApiError message when a call made through subscribe fails.
     */
    val placeName = SingleLiveEvent<String>()
    val loading = SingleLiveEvent<Boolean>()

    /** Runs a call with the loading flag on; a failure is shown as a message (placeName). */
    private fun <T> subscribe(observable: Observable<T>, onNext: (T) -> Unit) {
        // Loading is switched off before onNext runs, so a callback that starts another call turns
        // it back on.
        loading.value = true
        executeWithError(observable, {
            loading.value = false
            onNext(it)
        }, {
            loading.value = false
            placeName.value = ApiError.from(it).message
        })
    }
}
