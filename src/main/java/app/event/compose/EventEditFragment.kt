/*
 * Drives the screen for composing a new event. It binds a ComposeEventViewModel, observes its live
 * data, and rebuilds an Epoxy list of form rows from each ComposeEvent state it emits. Input from
 * the rows, the date and time dialogs, the bottom sheets and the activity-result pickers goes back
 * into view-model setters, and each new state redraws the form. Extras on the host activity's
 * intent preset the group, the members and the start time. Once the event is saved, the screen
 * opens its details and posts an agenda refresh on RxBus.
 */
package app.event.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hwangjr.rxbus.RxBus
import app.contracts.EmojiPickContract
import app.contracts.LocationPickContract
import app.contracts.RRulePickContract
import app.contracts.RRuleResult
import app.event.epoxy.CreateEventAdsModel
import app.event.upload.UploadEventFilesService
import app.extensions.hideKeyboard
import app.extensions.setVisibleIf
import app.navigation.event.EventNavigator
import app.recurrence2.RecurrenceMapper
import app.recurrence2.RepeatMode
import app.recurrence2.RRuleModeConverter
import app.repeat.RepeatDialog
import app.tour.ShowcaseFragment
import app.ui.binding.ComposeEventBinding
import app.ui.choose.ChooseFamilyBottomSheet
import app.ui.sheet.ConfirmSheet
import app.ui.sheet.ReminderSelectorSheet
import app.util.DateUtils
import app.util.RepeatLabels
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.muehlemann.evveria.app.R
import com.evveria.app.base.result.contact.ImagePicker
import com.evveria.app.data.base.Event
import com.evveria.app.ui.events.compose.epoxy.CarouselFileModel2
import com.evveria.app.ui.events.compose.epoxy.EventAddPhotoModel
import com.evveria.app.ui.events.compose.epoxy.EventAllowEditModel
import com.evveria.app.ui.events.compose.epoxy.EventNotesModel
import com.evveria.app.ui.events.compose.epoxy.EventSettingsModel
import com.evveria.app.ui.events.compose.epoxy.EventTimeModel
import com.evveria.app.ui.events.compose.epoxy.EventTitleModel
import com.evveria.app.ui.family.choose.MemberFamilyShort
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import errors.ErrorDetails
import javax.inject.Inject
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException
import org.dmfs.rfc5545.recur.RecurrenceRule
import org.threeten.bp.ZonedDateTime

import app.event.content

// The form rows' setters and the layout's views under the names this screen uses.
private fun EventTitleModel.title(v: String?) = setTitle(v)
private fun EventTitleModel.hint(v: String?) = setHint(v)
private fun EventTitleModel.subtitle(v: String?) = setSubtitle(v)
private fun EventTimeModel.setValidStartDay(v: Boolean) = validStartDay(v)
private fun EventTimeModel.setOnAllDayChanged(l: (Boolean) -> Unit) = onAllDayChanged(l)
private fun EventTimeModel.setOnEndDatePickerClick(l: () -> Unit) = onEndDayClick(l)
private fun EventTimeModel.setOnStartDateClick(l: () -> Unit) = onStartDateClick(l)
private fun EventTimeModel.setOnEndDateClick(l: () -> Unit) = onEndDateClick(l)
private fun EventTimeModel.setOnTimeClick(l: () -> Unit) = onTimeClick(l)
private fun EventSettingsModel.setOnSettingsClick(l: () -> Unit) = onSettingsClick(l)
private fun EventSettingsModel.setOnRepeatRuleClick(l: () -> Unit) = onRepeatRuleClick(l)
private fun EventAddPhotoModel.setOnPhotoClick(l: () -> Unit) = onPhotoClick(l)
private fun CarouselFileModel2.title(v: CharSequence) = setTitle(v)
private fun CarouselFileModel2.path(v: String) = setPath(v)
private fun EventNotesModel.setOnNotesChanged(l: (String) -> Unit) = onNotesChanged(l)
private fun EventAllowEditModel.allowEdit(v: Boolean) = setAllowEdit(v)
/**
 * These properties map this screen's names onto the views generated in ComposeEventBinding; each
 * access reads the current binding.
 */
private val ComposeEventBinding.chooseFamilyButton get() = buttonChooseFamilyMembers
private val ComposeEventBinding.createEventButton get() = buttonCreateEvent
private val ComposeEventBinding.composeRecycler get() = epoxyComposeEvent
private val ReminderSelectorSheet.selectedValue get() = getSelectedValue()

/**
 * Implements both picker listeners so that the dialogs opened by showDatePicker and showTimePicker
 * report back here; the tag a dialog was opened with tells a start edit from an end edit.
 */
class EventEditFragment :
    ShowcaseFragment(),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    // Injected before onViewCreated, which uses it to obtain the view model.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: EventNavigator

    // Assigned in onViewCreated, so callbacks that run before then cannot use it.
    lateinit var viewModel: ComposeEventViewModel

    companion object {
        /**
         * The Bundle stays empty; the screen reads its inputs from the host activity's intent
         * instead.
         */
        fun newInstance() = EventEditFragment().apply {
            arguments = Bundle()
        }
    }

    // Set in onCreateView and then used by every observer and by buildModels.
    lateinit var binding: ComposeEventBinding

    // A tag starting with "start" moves the start time, and any other tag moves the end time; a
    // dialog without a tag is ignored. The seconds value is dropped.
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        view?.let {
            it.tag?.let { tag ->
                if (tag.startsWith("start")) {
                    viewModel.shiftStartDate(hourOfDay, minute)
                } else {
                    viewModel.shiftEndDate(hourOfDay, minute)
                }
            }
        }
    }

    // monthOfYear is zero-based, as the picker reports it, and is passed on unchanged;
    // showDatePicker subtracts one before opening the dialog, so a date in June goes out as 5 and
    // comes back as 5.
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        view?.let {
            it.tag?.let { tag ->
                if (tag.startsWith("start")) {
                    viewModel.setStartDateByDate(year, monthOfYear, dayOfMonth)
                } else {
                    viewModel.setEndDateByDate(year, monthOfYear, dayOfMonth)
                }
            }
        }
    }

    override fun getTitleRes() = R.string.create_event

    /**
     * In onCreateView we inflate the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeEventBinding.inflate(inflater)
        return binding.root
    }

    // Undoes the RxBus registration made at the end of onViewCreated.
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives a view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[ComposeEventViewModel::class.java]

        // Fires after a save. It opens the event's details, marked as secondary when the event has
        // a non-empty group_id.
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            activity?.let { a ->
                router.showEventDetailsSecondary(a, a.supportFragmentManager, it.id, !it.group_id.isNullOrEmpty())
            }
            // The agenda refresh carries a "scroll" extra: dateStart for all-day events and
            // dateTimeStart otherwise, so the agenda can scroll to the new event.
            RxBus.get().post("update_agenda", ErrorDetails(1).apply {
                (viewModel.eventLiveData.value as Event?)?.let { event ->
                    putExtra("scroll", if (event.isAllDay) event.dateStart else event.dateTimeStart)
                }
            })
        }

        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            router.showToastText(context, it)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.loadingProgress.content.setVisibleIf(it)
        }

        // Both buttons stay disabled until the state is savable, and every state emission redraws
        // the whole form.
        viewModel.composeEventLiveData.observe(viewLifecycleOwner) {
            binding.chooseFamilyButton.isEnabled = it.isSavable
            binding.createEventButton.isEnabled = it.isSavable
            buildModels(it)
        }

        // When the user data changes, the form is redrawn from the last known state; nothing is
        // drawn if no state has arrived yet.
        viewModel.getUserLiveData().observe(viewLifecycleOwner) {
            viewModel.composeEventLiveData.value?.let {
                buildModels(it)
            }
        }

        binding.chooseFamilyButton.setOnClickListener {
            showFamilyPicker()
        }

        binding.createEventButton.setOnClickListener {
            viewModel.createEvent()
        }

        // Runs after the observers are attached, so the loaded user reaches the observer above.
        viewModel.loadUser()

        val a = activity

        // A group_id extra hides the member picker and shows the create button instead, so saving
        // then goes straight through createEvent rather than through member selection.
        if (null != a) {
            val receivedIntent = a.intent
            if (receivedIntent.hasExtra("group_id")) {
                a.intent.getStringExtra("group_id")?.let {
                    viewModel.setGroupId(it)
                    binding.chooseFamilyButton.visibility = View.GONE
                    binding.createEventButton.visibility = View.VISIBLE
                }
            }

            // An empty member list is ignored, so the view model's member selection is left as it
            // is.
            if (receivedIntent.hasExtra("family_member_id")) {
                val actionId = a.intent.getStringArrayListExtra("family_member_id")
                actionId?.let {
                    if (!it.isEmpty()) {
                        viewModel.setUsers(it)
                    }
                }
            }

            // The value must match the pattern, which includes a zone offset; a string that fails
            // to parse leaves the start date unchanged.
            if (receivedIntent.hasExtra("event_time")) {
                a.intent.getStringExtra("event_time")?.let {
                    DateUtils.parseDateWithPattern(it, "yyyy-MM-dd'T'HH:mmXXXX")?.let {
                        viewModel.setStartDate(it)
                    }
                }
            }
        }

        // The launchers and the image picker are lateinit, so they must be registered before any
        // row that uses them can be clicked.
        registerPickers()

        // Registers for RxBus; onDestroy unregisters.
        RxBus.get().register(this)
    }

    // withModels replaces the entire list on each call. The fixed ids let Epoxy match rows across
    // rebuilds. The order is title, ad, time, settings, add-photo, photo carousel, notes,
    // allow-edit.
    private fun buildModels(p: ComposeEvent) {
        binding.composeRecycler.withModels {
            add(
                EventTitleModel().apply {
                    id(1)
                    setTitle(p.name)
                    // The location's address serves as the hint and the emoji as the subtitle.
                    hint(p.location?.address)
                    subtitle(p.emoji)
                    // The first action opens the emoji picker with an empty input, the second
                    // opens the location picker with the current location title, and the third
                    // clears the emoji.
                    setOnFirstClick {
                        pickEmoji.launch("")
                    }
                    setOnThirdClick {
                        viewModel.setEmoji(null)
                    }
                    setOnSecondClick {
                        pickLocation.launch(viewModel.locationTitle)
                    }
                    setOnTextChanged {
                        viewModel.setTitle(it)
                    }
                },
            )
            // The ad row appears only when viewModel.isAdFree is false.
            if (!viewModel.isAdFree) {
                add(CreateEventAdsModel().apply { id("ads") })
            }
            add(
                EventTimeModel().apply {
                    id(2)
                    start(p.startDate)
                    end(p.endDate)
                    setValidStartDay(p.isTimeRangeValid)
                    setOnAllDayChanged { viewModel.setAllDay(it) }
                    // The callback names do not match the dialogs they open: the end date-picker
                    // callback opens the end date dialog, the end-date callback opens the end time
                    // dialog, and the time callback opens the start time dialog.
                    setOnEndDatePickerClick { showDatePicker(p.endDate, "end") }
                    setOnStartDateClick { showDatePicker(p.startDate, "start") }
                    setOnEndDateClick { showTimePicker(p.endDate, "end") }
                    setOnTimeClick { showTimePicker(p.startDate, "start") }
                },
            )
            add(
                EventSettingsModel().apply {
                    id(3)
                    reminder(p.reminder)
                    // p.isAllDay is passed as hasEnd, and formatRepeatRule negates it when it
                    // describes a custom rule.
                    repeatRule(formatRepeatRule(p.mode, p.recurrenceRule, p.startDate, p.isAllDay))
                    setOnSettingsClick { showReminderPicker() }
                    setOnRepeatRuleClick {
                        showRepeatPicker(p.mode, p.startDate)
                    }
                },
            )
            add(
                EventAddPhotoModel().apply {
                    id(5)
                    setOnPhotoClick {
                        // When the event is below its photo limit, the camera permission flow
                        // starts; the chosen images reach viewModel.addFiles through the
                        // imagePicker callback. At the limit, a snackbar is shown instead.
                        if (!p.isFilesFull) {
                            imagePicker.requestCameraPermission()
                        } else {
                            router.showSnackbar(activity, getString(R.string.max_pictures))
                        }
                    }
                },
            )
            // Each file string serves as both the title and the path. A path-change callback on a
            // tile opens the delete confirmation for that file.
            val models = p.files.map { file ->
                CarouselFileModel2()
                    .title(file)
                    .path(file)
                    .setOnPathChanged { s -> showDeletePhotoDialog(s) }
            }
            // Attached photos scroll freely, without snapping.
            Carousel.setDefaultGlobalSnapHelperFactory(null)
            // The carousel is added only when there are files. With 3.3 views on screen, part of a
            // fourth tile is visible, which shows that the row scrolls.
            if (models.isNotEmpty()) {
                add(
                    CarouselModel_()
                        .id("files")
                        .hasFixedSize(true)
                        .paddingDp(16)
                        .numViewsToShowOnScreen(3.3f)
                        .models(models),
                )
            }

            add(
                EventNotesModel().apply {
                    id(4)
                    notes(p.note)
                    setOnNotesChanged { viewModel.setNote(it) }
                },
            )
            add(
                EventAllowEditModel().apply {
                    id(6)
                    allowEdit(p.isAllowEdit)
                    setOnAllowEditChanged { viewModel.setAllowEdit(it) }
                },
            )
        }
    }

    // Returns null when the fragment has no context. A CUSTOM rule that fails to parse is labelled
    // as "no repeat" instead of being shown.
    private fun formatRepeatRule(mode: RepeatMode, rule: String?, date: ZonedDateTime, hasEnd: Boolean): String? {
        return context?.let {
            if (mode == RepeatMode.CUSTOM) {
                try {
                    RRuleModeConverter.describeRule(it, RecurrenceRule(rule), !hasEnd)
                } catch (e: InvalidRecurrenceRuleException) {
                    RepeatLabels.getRepeatLabel(it, RepeatMode.NO_REPEAT, date)
                }
            } else {
                RepeatLabels.getRepeatLabel(it, mode, date)
            }
        }
    }

    // A null date or a missing context opens nothing. Month values are converted to the picker's
    // zero-based form, so monthValue 6 is sent as 5.
    private fun showDatePicker(date: ZonedDateTime?, tag: String) {
        date?.let {
            context?.let {
                router.showDateDialogWithTag(
                    childFragmentManager,
                    it,
                    tag,
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth,
                    this,
                )
            }
        }
    }

    // Only the hour and minute seed the dialog, and the tag says which end of the range the result
    // updates.
    private fun showTimePicker(date: ZonedDateTime?, tag: String) {
        date?.let {
            context?.let {
                router.showTimeDialog(childFragmentManager, it, tag, date.hour, date.minute, this)
            }
        }
    }

    // Does nothing until the family-member list and a compose state have both loaded. Choosing
    // members also calls createEvent, so for events without a group this selection is the save
    // action.
    private fun showFamilyPicker() {
        activity?.hideKeyboard()
        (viewModel.getFamilyMembersLiveData().value as ArrayList<MemberFamilyShort>?)?.apply {
            viewModel.composeEventLiveData.value?.let { ce ->
                val sheet = ChooseFamilyBottomSheet.newInstance(this, ce.users)
                sheet.show(
                    this@EventEditFragment.getFragmentManagerSafe(),
                    ChooseFamilyBottomSheet::class.java.simpleName,
                )
                // The listener is attached after show; the selection can only change after the
                // sheet appears.
                sheet.setOnSelectionChanged {
                    viewModel.setUsers(it)
                    viewModel.createEvent()
                }
            }
        }
    }

    lateinit var dataSource: UploadEventFilesService

    private lateinit var imagePicker: ImagePicker

    private lateinit var pickEmoji: ActivityResultLauncher<String>

    private lateinit var pickLocation: ActivityResultLauncher<String>

    private lateinit var pickRRule: ActivityResultLauncher<RRuleResult>

    // A new dialog is created on each click. Its result is observed for the lifetime of the view.
    private fun showRepeatPicker(mode: RepeatMode, date: ZonedDateTime) {
        val dialog = RepeatDialog.newInstance(mode, date.toEpochSecond())
        dialog.selectedFrequency.observe(viewLifecycleOwner, Observer {
            // CUSTOM opens the rule editor, seeded with the current rule and with the start and
            // end times as epoch seconds. Any other mode is turned into a frequency-only rule and
            // stored as an RFC 5545 RRULE string.
            if (it == RepeatMode.CUSTOM) {
                viewModel.composeEventLiveData.value?.let { ce ->
                    pickRRule.launch(RRuleResult(ce.recurrenceRule, ce.startDate.toEpochSecond(), ce.endDate.toEpochSecond()))
                }
            } else {
                val frequency = RecurrenceRule(RecurrenceMapper.toFrequency(it))
                viewModel.setRecurrence(it, frequency.toString())
            }
        })

        dialog.show(childFragmentManager, RepeatDialog::class.java.simpleName)
    }

    // A null result from any picker, such as a cancelled pick, leaves the state unchanged. A rule
    // returned by the rule editor is always stored as CUSTOM.
    private fun registerPickers() {
        pickEmoji = registerForActivityResult(EmojiPickContract()) { emoji ->
            emoji?.let {
                viewModel.setEmoji(it)
            }
        }

        pickLocation = registerForActivityResult(LocationPickContract()) {
            it?.let {
                viewModel.setLocation(it)
            }
        }

        pickRRule = registerForActivityResult(RRulePickContract()) {
            it?.let {
                viewModel.setRecurrence(RepeatMode.CUSTOM, it)
            }
        }

        imagePicker = ImagePicker(this, onImagePickerResult = {
            viewModel.addFiles(it)
        })
    }

    private fun showReminderPicker() {
        // Each emitted value is passed to the view model as the reminder.
        val sheet = ReminderSelectorSheet.FACTORY.newInstance()
        sheet.selectedValue.observe(viewLifecycleOwner) { selectedReminder ->
            viewModel.setReminder(selectedReminder)
        }
        sheet.show(childFragmentManager, ReminderSelectorSheet::class.java.simpleName)
    }

    /*
     * Asks for confirmation before removing a photo
     */
    private fun showDeletePhotoDialog(photo: String) {
        val dialog = ConfirmSheet.newInstanceWithTitle(
            getString(R.string.title_dialog_delete_photo),
        )
        // The emitted value is not checked, so any emission of shareResult removes the photo.
        dialog.shareResult.observe(viewLifecycleOwner) {
            viewModel.removeFile(photo)
        }
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }
}
