/*
 * Edits an existing event on a screen built from Epoxy rows: the view model publishes a draft
 * (ComposeEvent) through composeState, and every emission rebuilds all rows in bindCompose. User
 * input goes back to the view model's setters, either straight from row listeners or through
 * pickers, date and time dialogs and bottom sheets whose results this fragment observes. The save
 * menu item is visible only while validState last reported true, and saving a series event first
 * asks which occurrences to update. When savedState emits, the fragment queues attachment uploads
 * and deletions and then opens the saved event's details. The draft survives recreation as JSON
 * under "STATE" in the instance state.
 */
package app.event

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.contracts.PickEmojiContract
import app.contracts.PickLocationContract
import app.contracts.PickRecurrenceContract
import app.contracts.RecurrencePickerInput
import app.event.compose2.EventCarouselEditModel
import app.event.compose2.addPhotoEditModel
import app.event.compose2.allowEditModel
import app.event.compose2.notesEditModel
import app.event.compose2.settingsEditModel
import app.event.compose2.timeEditModel
import app.event.compose2.titleEditModel
import app.event.upload.DeleteEventFilesService
import app.event.upload.UploadEventFilesService
import app.extensions.setVisibleIf
import app.navigation.event.EventNavigator
import app.recurrence2.RRuleModeConverter
import app.recurrence2.RecurrenceMapper
import app.recurrence2.RepeatMode
import app.repeat.RepeatDialog
import org.threeten.bp.ZonedDateTime
import app.tour.ShowcaseFragment
import app.ui.binding.EditEventBinding
import app.ui.sheet.ConfirmSheet
import app.ui.sheet.OptionSelectorSheet
import app.ui.sheet.ReminderSelectorSheet
import app.util.DateUtils.getDate
import app.util.RepeatLabels
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.muehlemann.evveria.app.R
import com.evveria.app.base.result.contact.ImagePicker
import com.evveria.app.data.event.model.File
import com.evveria.app.ui.events.EventComposeActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import javax.inject.Inject
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException
import org.dmfs.rfc5545.recur.RecurrenceRule

import app.event.compose2.*
import app.tour.SingleLiveEvent
import com.evveria.app.data.base.Event

// The view model's, the draft's and the sheets' members under the names this screen uses.
@Suppress("UNCHECKED_CAST")
private val EventEditViewModel.composeState get() = getComposeState() as SingleLiveEvent<ComposeEvent>
@Suppress("UNCHECKED_CAST")
private val EventEditViewModel.savedState get() = getSavedState() as SingleLiveEvent<Event>
private val EventEditViewModel.validState get() = getValidState()
private val EventEditViewModel.attachmentPaths get() = getAttachmentPaths()
private val EventEditViewModel.removedFiles get() = getRemovedFiles()
private val EventEditViewModel.isRecurring get() = isRecurring()
private val EventEditViewModel.isSeriesEvent get() = isSeriesEvent()
private val EventEditViewModel.locationTitle get() = getLocationTitle()
private fun EventEditViewModel.restoreState(json: String) = setComposeFromJson(json)
private val ComposeEvent.startLocalDate get() = startDateTime
private fun ComposeEvent.toJson() = toJson2()
private val OptionSelectorSheet.selectedIndex get() = getSelectedIndex()
private val ReminderSelectorSheet.selectedValue get() = getSelectedValue()
private val EditEventBinding.editRecycler get() = epoxyEditEvent

/**
 * Implements both picker listeners so dialogs shown through the router call back here; the dialog
 * tag ("start" or "end") is what tells onDateSet and onTimeSet which bound to change.
 */
class EditEventFragment : ShowcaseFragment(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: EditEventBinding

    lateinit var viewModel: EventEditViewModel

    @Inject
    lateinit var router: EventNavigator

    @Inject
    lateinit var uploadEventFilesService: UploadEventFilesService

    @Inject
    lateinit var deleteEventFilesService: DeleteEventFilesService

    private lateinit var pickRRule: ActivityResultLauncher<RecurrencePickerInput>
    private lateinit var pickLocation: ActivityResultLauncher<String>
    private lateinit var pickEmoji: ActivityResultLauncher<String>
    private lateinit var imagePicker: ImagePicker
    /**
     * Held so the menu can be refreshed; saveEnabled is kept separately because
     * onCreateOptionsMenu may run again and must reapply the last valid state.
     */
    private var saveMenuItem: MenuItem? = null
    private var saveEnabled = false

    companion object {
        /**
         * The id is stored only when non-null; with null, arguments is an empty bundle and
         * onViewCreated loads nothing from it.
         */
        fun newInstance(eventId: String?) =
            EditEventFragment().apply {
                arguments = Bundle().apply {
                    eventId?.let { putString("event_id", it) }
                }
            }
    }

    override fun getTitleRes(): Int = R.string.update_event_title

    /**
     * The pickers are registered here, before the fragment is started, as the Activity Result API
     * requires. The host must be EventComposeActivity, because the cast below throws otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPickers()
        setHasOptionsMenu(true)

        (activity as EventComposeActivity).resetLayout()

        Log.e("hello", "EditDetails")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items already in the menu before inflating, so repeated calls do not add a second
        // save item.
        menu.clear()
        inflater.inflate(R.menu.menu_edit_event, menu)

        saveMenuItem = menu.findItem(R.id.item_save)
        // Runs on each invalidateOptionsMenu triggered by validState, so the item follows the
        // latest validity.
        saveMenuItem?.setVisible(saveEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditEventBinding.inflate(inflater)
        return binding.root
    }

    /**
     * A series event asks through a sheet which occurrences to save, while a single event saves
     * directly with false, the same call the sheet's first option makes. The method returns false
     * even after handling save.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_save) {
            if (viewModel.isSeriesEvent)
                showUpdateOptions()
            else
                viewModel.saveEvent(false)
        }
        return false
    }

    /**
     * Nothing is written while no draft has been published. In that case a recreated fragment
     * restores nothing here, and the id-based load in onViewCreated is skipped because
     * savedInstanceState is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.composeState.value?.let {
            Log.e("onSave", "PlaceResult " +  it.toJson())
            outState.putString("STATE", it.toJson())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model is shared by nothing outside it. All
        // observers below use viewLifecycleOwner and stop when the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(EventEditViewModel::class.java)

        viewModel.apply {
            // Uploads the saved event's files and deletes the removed ones before navigating. If
            // the fragment is detached, the file work still runs but no navigation happens.
            savedState.observe(viewLifecycleOwner) {
                uploadFiles(it.files)
                deleteFiles()
                activity?.let { activity ->
                    router.showEventDetailsPrimary(
                        activity,
                        activity.supportFragmentManager,
                        it.id, true
                    )
                }
            }
            placeName.observe(viewLifecycleOwner) { router.showToastText(context, it) }
            loading.observe(viewLifecycleOwner) { binding.loadingProgress.content.setVisibleIf(it) }
            composeState.observe(viewLifecycleOwner) { bindCompose(it) }
            // invalidateOptionsMenu leads to onCreateOptionsMenu, which reads saveEnabled, so the
            // order of these two lines matters.
            validState.observe(viewLifecycleOwner) {
                saveEnabled = it
                activity?.invalidateOptionsMenu()
            }

            loadCurrentUser()
        }

        // The id is read from both the activity intent and the fragment arguments. When both carry
        // "event_id", loadEvent runs twice.
        if (savedInstanceState == null) {
            activity?.let {
                if (it.intent.hasExtra("event_id")) {
                    it.intent.getStringExtra("event_id")?.let { id ->
                        viewModel.loadEvent(id, false)
                    }
                }
            }
            arguments?.apply {
                if (containsKey("event_id")) {
                    getString("event_id")?.let { id ->
                        viewModel.loadEvent(id, false)
                    }
                }
            }
        }
        // Restores the JSON draft that onSaveInstanceState wrote under "STATE".
        savedInstanceState?.let {
            it.getString("STATE")?.let {  id ->
                viewModel.restoreState(id)
            }

        }
    }

    /**
     * Each launcher ignores a null result, such as a cancelled picker. Only non-null values reach
     * the view model, and a custom rule also switches the repeat mode to CUSTOM.
     */
    private fun registerPickers() {
        pickEmoji = registerForActivityResult(PickEmojiContract()) { icon ->
            icon?.let { viewModel.setEmoji(it) }
        }

        pickLocation = registerForActivityResult(PickLocationContract()) { place ->
            place?.let { viewModel.setLocation(it) }
        }

        pickRRule = registerForActivityResult(PickRecurrenceContract()) { text ->
            text?.let { viewModel.setRepeatMode(RepeatMode.CUSTOM, it) }
        }

        imagePicker = ImagePicker(this) { uri ->
            viewModel.addFiles(uri)
        }
    }

    /**
     * Every value the sheet emits becomes the reminder, not only the first one.
     */
    private fun showReminderDialog() {
        val sheet = ReminderSelectorSheet.FACTORY.create()
        sheet.selectedValue.observe(viewLifecycleOwner) { viewModel.setReminder(it) }
        sheet.show(childFragmentManager, ReminderSelectorSheet::class.java.simpleName)
    }

    /**
     * Labels and ids come from two parallel resource arrays. The sheet's emitted value goes to
     * saveResultObserver, which acts only on 0 and 1.
     */
    private fun showUpdateOptions() {
        val options = resources.getStringArray(R.array.select_update_event).toList()
        val optionIds = resources.getIntArray(R.array.select_update_event_state).toList()

        val sheet = OptionSelectorSheet.newInstance(
            ArrayList(options),
            ArrayList(optionIds)
        )
        sheet.selectedIndex.observe(viewLifecycleOwner, saveResultObserver())
        sheet.show(childFragmentManager, OptionSelectorSheet::class.java.canonicalName.toString())
    }

    /**
     * The dialog receives the start as epoch seconds, and the frequency the user picks is handled
     * by repeatModeObserver.
     */
    private fun showRecurrenceDialog(mode: RepeatMode, date: ZonedDateTime) {
        val dialog = RepeatDialog.newInstance(mode, date.toEpochSecond())
        dialog.selectedFrequency.observe(viewLifecycleOwner, repeatModeObserver())
        dialog.show(childFragmentManager, RepeatDialog::class.java.simpleName)
    }

    /**
     * The saved event's files are queued only when the view model's attachmentPaths is non-null.
     * The completion callback passed here does nothing.
     */
    private fun uploadFiles(updatedEvent: List<File>) {
        viewModel.attachmentPaths?.let {
            uploadEventFilesService.enqueueFiles(
                updatedEvent,
                viewModel.isRecurring
            ) { }
        }
    }

    /**
     * withModels replaces the whole row list. Fixed ids 1–6 and "files" let Epoxy match rows
     * across rebuilds. Listeners capture this compose snapshot, so dialogs opened from them start
     * from the values of the last emission.
     */
    private fun bindCompose(compose: ComposeEvent) {
        binding.editRecycler.withModels {
            titleEditModel {
                id(1L)
                location2(compose.name)
                title3(compose.location?.address)
                emoji(compose.emoji)
                onTitleClickListener {
                    pickEmoji.launch("")
                }
                onLocationClickListener {
                    viewModel.setEmoji(null)
                }
                onEmojiClickListener {
                    logAndPickLocation()
                }
                onTitleChangeListener { title -> viewModel.setName(title) }
            }

            timeEditModel {
                id(2L)
                // The end row and end pickers use endDateTimePlusHour, not a plain end time.
                start(getDate(compose.startLocalDate))
                end(getDate(compose.endDateTimePlusHour))
                allDay(compose.isAllDay)
                validStartDay(compose.isDateRangeInvalid)
                onAllDayChanged { isAllDay -> viewModel.setAllDay(isAllDay) }

                onEndDateClick {
                    showDatePickerDialog(
                        getDate(compose.endDateTimePlusHour),
                        "end"
                    )
                }
                onEndClick {
                    showDatePickerDialog(
                        getDate(compose.startLocalDate),
                        "start"
                    )
                }
                onStartDayClick {
                    showTimePickerDialog(
                        getDate(compose.endDateTimePlusHour),
                        "end"
                    )
                }
                onStartClick {
                    showTimePickerDialog(
                        getDate(compose.startLocalDate),
                        "start"
                    )
                }
            }

            settingsEditModel() {
                id(3L)
                reminder3(compose.reminder)
                repeatRule(
                    formatRepeatText(
                        compose.mode,
                        compose.recurrenceRule,
                        getDate(compose.startLocalDate),
                        compose.isAllDay
                    )
                )
                onReminderClick {
                    showReminderDialog()
                }
                onRepeatRuleClick {
                    showRecurrenceDialog(
                        compose.mode,
                        getDate(compose.startLocalDate)
                    )
                }
            }

            addPhotoEditModel {
                id(4L)
                onClickListener {
                    // Below the file limit the camera permission request starts image picking; at
                    // the limit only a snackbar with max_pictures appears.
                    if (!compose.isFilesLimitReached()) {
                        imagePicker.requestCameraPermission()
                    } else {
                        router.showSnackbar(activity, getString(R.string.max_pictures))
                    }
                }
            }

            // Attachments already held as File objects come first, followed by entries held only
            // as path strings.
            val images = mutableListOf<EventCarouselEditModel>()

            // Clicking an attached file asks for confirmation before it is removed from the draft.
            images.addAll(compose.attaches.map {
                EventCarouselEditModel()
                    .setSubtitle(it.id)
                    .setFile2(it)
                    .setOnTitleChangeListener { _ -> }
                    .setOnFileClickListener {
                        confirmDeletePhoto(it)
                    }
            })

            images.addAll(compose.files.map {
                EventCarouselEditModel()
                    .setSubtitle(it)
                    .setPath(it)
                    .setOnFileClickListener { _ -> }
                    .setOnTitleChangeListener {
                        confirmDeleteUrl(it)
                    }
            })

            // No snapping for the attachments carousel
            Carousel.setDefaultGlobalSnapHelperFactory(null)
            // The carousel is added only when there is at least one entry. With 3.3 views on
            // screen, three items fit fully and part of a fourth shows.
            if (images.isNotEmpty()) {
                CarouselModel_()
                    .id("files")
                    .hasFixedSize(true)
                    .paddingDp(16)
                    .numViewsToShowOnScreen(3.3f)
                    .models(images)
                    .addTo(this)
            }

            notesEditModel {
                id(5L)
                notes3(compose.note)
                onNotesChanged { viewModel.setNote(it) }
            }

            allowEditModel {
                id(6L)
                allowEdit(compose.isAllowEdit)
                onAllowEditChangeListener { viewModel.setAllowEdit(it) }
            }
        }
    }

    /**
     * With a mode other than CUSTOM, the label comes from RepeatLabels for that mode and date.
     * With CUSTOM, the rule string is parsed and converted to text; if parsing throws
     * InvalidRecurrenceRuleException, the NO_REPEAT label for the date is shown instead. The
     * method returns null when the fragment has no context.
     */
    private fun formatRepeatText(
        mode: RepeatMode,
        recRule: String?,
        date: ZonedDateTime,
        isAllDay: Boolean
    ): String? {
        context?.let {
            if (mode == RepeatMode.CUSTOM) {
                try {
                    val rrule = RecurrenceRule(recRule)
                    val text = RRuleModeConverter.toText(it, rrule, !isAllDay)
                    return text
                } catch (e: InvalidRecurrenceRuleException) {
                    return RepeatLabels.getRepeatLabel(it, RepeatMode.NO_REPEAT, date)
                }
            } else {
                return RepeatLabels.getRepeatLabel(it, mode, date)
            }
        }
        return null
    }

    /**
     * Deletion starts only when removedFiles is non-null, and the completion callback does
     * nothing.
     */
    private fun deleteFiles() {
        viewModel.removedFiles?.let {
            deleteEventFilesService.startDeleting(viewModel.isRecurring, it) { }
        }
    }

    /**
     * A null date shows no dialog. For example, 5 March passes month 2. onDateSet forwards the
     * picker's month unchanged.
     */
    private fun showDatePickerDialog(date: ZonedDateTime?, tag: String?) {

        date?.let {
            // The picker expects a zero-based month
            router.showDateDialogWithTag(
                childFragmentManager,
                context,
                tag,
                date.year,
                date.monthValue - 1,
                date.dayOfMonth,
                this
            )
        }
    }

    /**
     * A null date shows no dialog; only the hour and minute seed the picker.
     */
    private fun showTimePickerDialog(date: ZonedDateTime?, tag: String?) {
        date?.let {
            router.showTimeDialog(
                childFragmentManager, context, tag, date.getHour(), date.getMinute(),
                this
            )
        }
    }

    /**
     * The current location title is passed as the picker's input, and the chosen place returns
     * through pickLocation's callback.
     */
    private fun logAndPickLocation() {
        Log.d("post", "PlaceResult " + viewModel.locationTitle)
        pickLocation.launch(viewModel.locationTitle)

    }

    /**
     * A tag starting with "start" sets the start date, and any other tag, such as "end", sets the
     * end date. A dialog without a tag changes nothing.
     */
    override fun onDateSet(dialog: DatePickerDialog?, year: Int, month: Int, day: Int) {
        dialog?.tag?.let {
            if (it.startsWith("start")) {
                viewModel.setStartDate(year, month, day)
            } else {
                viewModel.setEndDate(year, month, day)
            }
        }
    }

    /**
     * Uses the same tag rule as onDateSet. The seconds value is ignored.
     */
    override fun onTimeSet(
        view: TimePickerDialog?,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        view?.tag?.let {
            if (it.startsWith("start")) {
                viewModel.setStartTime(hourOfDay, minute)
            } else {
                viewModel.setEndTime(hourOfDay, minute)
            }
        }
    }

    /**
     * CUSTOM opens the full recurrence picker with the current rule and the start and end as epoch
     * seconds, and its result comes back through pickRRule. Nothing opens while no draft exists.
     * Any other mode is mapped to a frequency rule, and its string form is stored right away.
     */
    private fun repeatModeObserver(): Observer<RepeatMode> {
        return Observer { mode ->
            if (mode == RepeatMode.CUSTOM) {
                viewModel.composeState.value?.let {
                    pickRRule.launch(
                        RecurrencePickerInput(
                            it.recurrenceRule,
                            getDate(it.startDateTime).toEpochSecond(),
                            getDate(it.endDateTimePlusHour).toEpochSecond()
                        )
                    )
                }

            } else {
                val rule = RecurrenceRule(RecurrenceMapper.toFrequency(mode))
                viewModel.setRepeatMode(mode, rule.toString())
            }
        }
    }

    /**
     * 0 saves with false. 1 saves with true, but first asks for confirmation if the recurrence
     * changed. Null and any other value do nothing.
     */
    private fun saveResultObserver(): Observer<Int?> {
        return Observer { result ->
            when (result) {
                0 -> viewModel.saveEvent(false)
                1 -> {
                    if (viewModel.hasRecurrenceChanged())
                        confirmUpdateSeries()
                    else
                        viewModel.saveEvent(true)
                }
            }
        }
    }

    private fun confirmUpdateSeries() {
        val sheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.confirm_update_serie))
        sheet.shareResult.observe(viewLifecycleOwner, confirmUpdateObserver())
        sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }

    /**
     * The emitted value is ignored, so any emission from the confirm sheet saves with true.
     */
    private fun confirmUpdateObserver(): Observer<Void> {
        return Observer { viewModel.saveEvent(true) }
    }

    /**
     * The file is removed from the draft only after the sheet confirms.
     */
    private fun confirmDeletePhoto(file: File) {
        val sheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_delete_photo))
        sheet.shareResult.observe(viewLifecycleOwner) { viewModel.removeFile(file) }
        sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }

    /**
     * Same flow as confirmDeletePhoto, but it removes an entry known only by its path string.
     */
    private fun confirmDeleteUrl(url: String) {
        val sheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_delete_photo))
        sheet.shareResult.observe(viewLifecycleOwner) { viewModel.removeFilePath(url) }
        sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }

}
