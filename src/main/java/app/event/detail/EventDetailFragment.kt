/*
 * Shows one event's details as an Epoxy list and handles sharing, unsharing, tagging family
 * members, deleting, saving to calendars and leaving the screen. onViewCreated gets the
 * activity-scoped EventDetailViewModel, subscribes to its live data and loads the event, the
 * current user, contacts and groups. Any change to the event, the member list or the user rebuilds
 * every row through buildEventModels. Row taps open sheets and dialogs whose results call back
 * into the view model. The contact, group and comment screens are launched for a result, and each
 * of them reloads the event when it returns; onPause posts an "update_agenda" message on RxBus.
 */
package app.event.detail

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.google.common.primitives.Ints
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.Event
import com.evveria.app.data.event.ReminderValue
import com.evveria.app.data.event.model.EventShare
import com.evveria.app.data.event.model.ShareType
import com.evveria.app.data.event.model.ShareValue
import com.evveria.app.data.user.model.MemberFamily
import com.evveria.app.ui.custom.ImageOverlayView
import com.evveria.app.ui.events.models.EventShareTapGroupConfig
import com.evveria.app.ui.family.choose.MemberFamilyShort
import ads.InterstitialAdManager
import app.tour.ShowcaseFragment
import app.tour.ViewModelFactory
import com.hwangjr.rxbus.RxBus
import app.comments.EventCommentsContract
import app.invite3.ContactPermissionDialog
import app.ui.binding.EventViewBinding
import app.ui.ListDialogFragment
import errors.ErrorDetails
import app.event.epoxy.EventAdsModel
import app.event.epoxy.EventCommentItemModel
import app.event.epoxy.EventCommentsHeaderModel
import app.event.epoxy.EventDeleteModel
import app.event.epoxy.EventDetailsItemModel
import app.event.epoxy.EventDetailsModel
import app.event.epoxy.EventFooterModel
import app.event.epoxy.EventHeaderModel
import app.event.epoxy.EventInvitesFooterModel
import app.event.epoxy.EventInvitesModel
import app.event.epoxy.EventPhotosModel
import app.event.epoxy.FamilyMemberChooseModel
import eventshare.MultipleChooseContactContract
import eventshare.MultipleChooseContactsParams
import app.extensions.hasPermission
import app.extensions.setVisibleIf
import app.extensions.shouldShowPermissionRationale
import app.extensions.showSnackbar
import app.ui.choose.ChooseFamilyBottomSheet
import app.eventshare.MultipleChooseGroupContract
import app.eventshare.MultipleChooseGroupParams
import app.group.models.ShareWithGroupsSheet
import app.invite2.ShareOption
import timber.log.Timber
import app.navigation.event.EventNavigator
import org.dmfs.rfc5545.recur.RecurrenceRule
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import app.recurrence2.RRuleModeConverter
import app.recurrence2.RepeatMode
import app.ui.sheet.ConfirmSheet
import app.ui.sheet.OptionSelectorSheet
import sheets.RemoveShareSheet
import app.ui.sheet.ShareEventSheet2
import app.ui.sheet.TapGroupActionSheet
import app.ui.sheet.UnshareEventSheet
import org.threeten.bp.ZonedDateTime
import event.unshare.dialog.UnshareErrorDialogFragment
import event.unshare.dialog.UnshareEventDialogFragment
import app.util.AppPreferences
import app.util.DateUtils
import app.util.RepeatLabels
import java.lang.reflect.InvocationTargetException
import java.net.URLEncoder
import javax.inject.Inject

import app.event.content
import com.evveria.app.data.base.Comment
import app.ui.binding.EventFooterBinding

// The rows' setters and the layout's views under the names this screen uses.
private fun EventDetailsModel.eventName(v: String?) = setEventName(v)
private fun EventDetailsModel.startEventLabel(v: String?) = setStartEventLabel(v)
private fun EventDetailsModel.startEvent(v: String?) = setStartEvent(v)
private fun EventDetailsModel.endEvent(v: String?) = setEndEvent(v)
private fun EventDetailsModel.isAllDay(v: Boolean) = setAllDay(v)
private fun EventDetailsItemModel.onContentChanged(l: (String) -> Unit) = setOnContentChanged(l)
private fun EventDetailsItemModel.content(v: String?) = setContent(v)
private fun EventDetailsItemModel.res(v: Int) = setRes(v)
private fun EventDetailsItemModel.maxLines(v: Int) = setMaxLines(v)
private fun EventDetailsItemModel.enableHtml(v: Boolean) = setEnableHtml(v)
private fun EventPhotosModel.title(v: CharSequence) = setTitle(v)
private fun EventPhotosModel.path(v: String?) = setPath(v)
private fun EventPhotosModel.alpha(v: Float) = setAlpha(v)
private fun EventPhotosModel.onPhotoClick(l: (String) -> Unit) = setOnPhotoClick(l)
private fun EventHeaderModel.titlesRes(v: Int) = setTitlesRes(v)
private fun FamilyMemberChooseModel.family(v: MemberFamily) = member(v)
/** The row reports the state it asks for; this screen wants to know whether the member was on. */
private fun FamilyMemberChooseModel.action(l: (MemberFamily, Boolean) -> Unit) = onSelectListener { m, checked -> l(m, !checked) }
/**
 * The divider is turned on only for the row whose index is the last in the member list.
 */
private fun FamilyMemberChooseModel.isLast(v: Boolean) = enableDivider(v)
private fun FamilyMemberChooseModel.isChecked(v: Boolean) = selected(v)
private fun EventInvitesModel.share(v: EventShare) = setShare(v)
private fun EventInvitesModel.onShareSelected(l: (EventShare) -> Unit) = setOnShareSelected(l)
private fun EventInvitesFooterModel.action(l: () -> Unit) = setAction(l)
private fun EventFooterModel.content(v: String?) = setContent(v)
private fun EventCommentsHeaderModel.titlesRes(v: Int) = setTitlesRes(v)
private fun EventCommentsHeaderModel.action(l: () -> Unit) = setAction(l)
private fun EventCommentItemModel.comment(v: Comment) = setComment(v)
private fun EventCommentItemModel.action(l: () -> Unit) = setAction(l)
private fun EventDeleteModel.onDeleteClick(l: () -> Unit) = setOnDeleteClick(l)
private val EventViewBinding.saveButton get() = buttonSaveEvent
private val EventViewBinding.eventsView get() = epoxyViewEvent
private val EventViewBinding.bottomLayout get() = frameBottom
private val EventViewBinding.footer get() = eventFooter
private val EventFooterBinding.content get() = text

class EventDetailFragment : ShowcaseFragment() {

    @Inject
    lateinit var router: EventNavigator

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var preferenceHelper: AppPreferences

    /**
     * Assigned only in observeViewModel during onViewCreated; every other method reads it, so they
     * can only run after that point.
     */
    lateinit var viewModel: EventDetailViewModel
    lateinit var binding: EventViewBinding

    /**
     * These three launchers are registered in registerActivityLaunchers from onViewCreated. Each
     * result callback ignores the returned value and only reloads the event through loadEventId.
     */
    private lateinit var shareEventLauncher: ActivityResultLauncher<MultipleChooseContactsParams>
    private lateinit var chooseGroupsLauncher: ActivityResultLauncher<MultipleChooseGroupParams>
    private lateinit var showComments: ActivityResultLauncher<String>

    /**
     * Created in onViewCreated; setOverlayShareText writes the event name into it whenever the
     * image viewer changes pictures.
     */
    private lateinit var overlayView: ImageOverlayView

    /**
     * Null until the end of onViewCreated. The user observer loads an ad into it for users who are
     * not ad-free, and handleBackPress shows it.
     */
    private var helpDialog: InterstitialAdManager? = null

    /**
     * Becomes true only when the user's features contain "adfree". It stays false until the user
     * live data first emits.
     */
    private var adFree: Boolean = false

    /**
     * Enabled from creation and added in onCreate with this fragment as lifecycle owner.
     * closeFragment turns it off before it re-dispatches the back press, so that press skips this
     * callback.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isEnabled) handleBackPress()
        }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created. Whatever the
     * answer, the share sheet opens afterwards; contacts are reloaded first only when permission
     * is granted.
     */
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.reloadContacts()
            }
            Timber.tag("isGranted").d("lvUserContacts $isGranted")
            showShareSheet()
        }

    override fun getTitleRes(): Int = R.string.event_details

    companion object {
        /**
         * loadEventId looks this key up in the hosting activity's intent extras before it checks
         * the fragment arguments.
         */
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_EVENT_UPDATE = "event_was_update"
        private const val ARG_GROUP_EVENT = "group_event"

        /**
         * The three values are written only when eventId is non-null. With a null id the bundle
         * stays empty, so onViewCreated shows no dialog and the event can only come from the
         * activity intent.
         */
        fun newInstance(
            eventId: String?,
            eventWasUpdate: Boolean,
            isGroupEvent: Boolean
        ): EventDetailFragment {
            val arguments = Bundle()
            eventId?.let {
                arguments.putString(ARG_EVENT_ID, eventId)
                arguments.putBoolean(ARG_GROUP_EVENT, isGroupEvent)
                arguments.putBoolean(ARG_EVENT_UPDATE, eventWasUpdate)
            }
            return EventDetailFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Tying the callback to this fragment removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * The menu depends on the loaded event. Before the event arrives, the full inflated menu
     * stays. A limited set clears every item; otherwise edit is shown only when canEdit allows it.
     * buildEventModels invalidates the menu after each build, so this runs again with the current
     * event.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_event_details, menu)
        viewModel.eventData.value?.let {
            if (it.isLimitedSet) {
                menu.clear()
            } else {
                menu.findItem(R.id.item_edit)?.isVisible = viewModel.canEdit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    /**
     * Returns false for every item, so the selection is never reported as consumed. Edit opens the
     * update screen by event id; share goes through the contacts permission flow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_edit -> {
                viewModel.eventData.value?.let { event ->
                    activity?.let { activity ->
                        router.showUpdateEventById(
                            activity,
                            activity.supportFragmentManager,
                            event.id
                        )
                    }
                }
            }
            R.id.item_share -> {
                requestContactsAfterPermission()
            }
        }
        return false
    }

    /**
     * Runs on every pause and always posts "update_agenda". With a delete result of true it adds
     * "seria"; with false it adds "deleted" plus the scroll target. With no delete result yet,
     * only the scroll target is added. The scroll target is the start date for all-day events and
     * the start date-time otherwise.
     */
    override fun onPause() {
        super.onPause()

        ErrorDetails(1).apply {
            viewModel.getDeleteSuccessLive().value?.let {
                if (it) {
                    putExtra("seria", "seria")
                } else {
                    putExtra("deleted", "deleted")
                    viewModel.eventData.value?.let { event ->
                        putExtra(
                            "scroll",
                            if (event.isAllDay) event.dateStart else event.dateTimeStart
                        )
                    }
                }
            } ?: viewModel.eventData.value?.let { event ->
                putExtra(
                    "scroll",
                    if (event.isAllDay) event.dateStart else event.dateTimeStart
                )
            }

            RxBus.get().post(
                "update_agenda",
                this
            )
        }
    }

    /**
     * observeViewModel must come first, because it assigns viewModel, which loadEventId and every
     * later step use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        loadEventId()

        arguments?.apply {
            // Dialogs appear only when the update flag is missing or false. For example,
            // newInstance("e1", false, true) shows the finish dialog offering to go back to the
            // group, and newInstance("e1", false, false) shows the share dialog. With an update
            // flag of true, neither dialog appears.
            if (!containsKey(ARG_EVENT_UPDATE) || !getBoolean(ARG_EVENT_UPDATE)) {
                if (containsKey(ARG_GROUP_EVENT) && getBoolean(ARG_GROUP_EVENT)) {
                    showFinishDialog(R.string.event_is_created, R.string.back_to_group)
                } else if (containsKey(ARG_EVENT_ID)) {
                    showShareDialog(R.string.event_is_created)
                }
            }
        }

        viewModel.loadCurrentUser()
        overlayView = ImageOverlayView(context)
        registerActivityLaunchers()

        binding.saveButton.setOnClickListener(::onSaveClick)
        viewModel.loadContacts()
        viewModel.loadGroups()

        // Paired with the unregister in onDestroy.
        RxBus.get().register(this)
        helpDialog = InterstitialAdManager()
    }

    // The event id comes from the hosting activity's intent first, then from the fragment arguments.
    private fun loadEventId() {
        val activity = activity
        // The intent wins when it has the extra. If that extra holds a null string, the fragment
        // arguments are used instead.
        if (activity != null && activity.intent.hasExtra(ARG_EVENT_ID)) {
            val id = activity.intent.getStringExtra(ARG_EVENT_ID)
            if (id != null) {
                viewModel.loadEvent(id)
                return
            }
        }
        arguments?.getString(ARG_EVENT_ID)?.let { id ->
            viewModel.loadEvent(id)
        }
    }

    private fun observeViewModel() {
        // Scoped to the activity, so every fragment of the same activity that uses this factory
        // gets the same view model instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(EventDetailViewModel::class.java)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // not when the fragment is.
        viewModel.eventData.observe(viewLifecycleOwner, createEventObserver())

        viewModel.snackbarLive.observe(viewLifecycleOwner) {
            activity?.showSnackbar(it)
        }

        viewModel.getIsLoadingLive().observe(viewLifecycleOwner) {
            binding.loadingProgress.content.setVisibleIf(it)
        }

        // Each saved-event emission opens the share dialog titled event_is_saved.
        viewModel.eventSavedLive.observeEvent(viewLifecycleOwner) {
            showShareDialog(R.string.event_is_saved)
        }

        viewModel.membersLive.observeEvent(viewLifecycleOwner) {
            refreshInvitees(it)
        }

        viewModel.errorLive.observe(viewLifecycleOwner) {
            activity?.showSnackbar(it.message)
        }

        // Any emission, true or false, posts to both "update_agenda" and "push_news" and then
        // closes the hosting activity through the router.
        viewModel.getDeleteSuccessLive().observe(viewLifecycleOwner) {
            RxBus.get().post(
                "update_agenda",
                ErrorDetails(1)
            )
            RxBus.get().post(
                "push_news",
                ErrorDetails(-1)
            )
            router.closeActivity(activity)
        }

        viewModel.getRefreshLive().observe(viewLifecycleOwner) {
            showFinishDialog(
                R.string.you_have_shared_the_event,
                R.string.go_to_family_calendar
            )
        }

        // Once the user arrives, the ad is loaded for users who are not ad-free. The rows are then
        // rebuilt with the current event and members, so rows that depend on the user, such as the
        // ads row, are refreshed.
        viewModel.getUserLive().observe(viewLifecycleOwner) {
            adFree = it.features.contains("adfree")
            if (!adFree) {
                helpDialog?.loadAd(requireActivity())
            }
            viewModel.eventData.value?.let { event ->
                buildEventModels(event, viewModel.membersLive.value)
            }
        }
    }

    private fun createEventObserver() = Observer<Event> {
        onEventChanged(it)
    }

    /**
     * Uses whatever member list is current; when it is still null, no family member rows are
     * built.
     */
    private fun onEventChanged(event: Event) {
        buildEventModels(event, viewModel.membersLive.value)
    }

    private fun createShareActionObserver(share: EventShare) = Observer<TapGroupActionSheet.TapGroupAction?> {
        onShareActionSelected(share, it)
    }

    /**
     * Unsharing is allowed only when canUnshare is true. A single event is unshared at once with
     * both scope flags false, while a series first asks for the scope through showShareEditDialog;
     * a refused unshare shows the error dialog. A null or unlisted action does nothing.
     */
    private fun onShareActionSelected(share: EventShare, action: TapGroupActionSheet.TapGroupAction?) {
        when (action) {
            TapGroupActionSheet.TapGroupAction.UNSHARE -> {
                if (viewModel.canUnshare(share)) {
                    if (viewModel.isSingleEvent()) {
                        viewModel.unshare(share, false, false)
                    } else {
                        showShareEditDialog(share)
                    }
                } else {
                    showErrorDialog()
                }
            }
            TapGroupActionSheet.TapGroupAction.UNTAG_MYSELF -> viewModel.untagMyself(share)
            TapGroupActionSheet.TapGroupAction.GO_TO_GROUP -> {
                router.openGroup(
                    activity,
                    share.refId
                )
            }
            else -> {}
        }
    }

    /**
     * Adding a member is blocked with a toast when the event already has group shares but is not a
     * group event. For a series, adding asks for the scope through showFamilyShareOptions and
     * removing goes through showFamilyShareDialog. A single event is updated directly, with add
     * equal to !unShare and both scope flags false.
     */
    private fun onFamilyPicked(family: MemberFamily, unShare: Boolean) {
        if (!unShare && viewModel.hasGroupShares() && !viewModel.isGroupEvent()) {
            showToast(
                getString(R.string.error_selector_family_create_event)
            )
            return
        }

        if (!viewModel.isSingleEvent()) {
            if (!unShare) {
                showFamilyShareOptions(family)
            } else {
                showFamilyShareDialog(family)
            }
            return
        }

        viewModel.updateFamilyMember(
            family,
            !unShare,
            isFutureEvents = false,
            isAllEvents = false
        )
    }

    private fun onSaveClick(view: View) {
        saveToCalendar()
    }

    /**
     * All three results trigger loadEventId, so changes made on the contact, group or comment
     * screens show up here.
     */
    private fun registerActivityLaunchers() {
        chooseGroupsLauncher = registerForActivityResult(MultipleChooseGroupContract()) {
            loadEventId()
        }
        shareEventLauncher = registerForActivityResult(MultipleChooseContactContract()) {
            loadEventId()
        }
        showComments = registerForActivityResult(EventCommentsContract()) {
            loadEventId()
        }
    }

    /**
     * When contacts have not loaded (null) or the list is non-empty, the share sheet opens
     * directly. With an empty list, a true hasPermission result launches the system request.
     * Otherwise, when no rationale is due, the app's own permission dialog is shown, whose cancel
     * opens the share sheet; when a rationale is due, the share sheet opens.
     */
    private fun requestContactsAfterPermission() {
        viewModel.getContactsLive().value?.let { contacts ->
            Timber.tag("size").d("lvUserContacts ${contacts.size}")
            if (contacts.size > 0) {
                showShareSheet()
            } else {
                val noPermission = context?.hasPermission(Manifest.permission.READ_CONTACTS)
                if (noPermission == true) {
                    contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                } else if (activity?.shouldShowPermissionRationale(Manifest.permission.READ_CONTACTS) != true) {
                    showContactsPermissionDialog({
                        contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                    }, ::showShareSheet)
                } else {
                    showShareSheet()
                }
            }
        } ?: run {
            showShareSheet()
        }
    }

    /**
     * The option labels and their states come from two parallel resource arrays. Picking index 1
     * calls deleteEvent(true); any other index calls deleteEvent(false).
     */
    private fun showDeleteEventDialog() {
        val array: Array<String> = this.resources.getStringArray(R.array.select_delete_event)
        val choices = ArrayList(listOf(*array))
        val intArray: IntArray = this.resources.getIntArray(R.array.select_delete_event_state)
        val states = ArrayList(Ints.asList(*intArray))
        val sheet = OptionSelectorSheet.newInstance(
            choices,
            states,
            getString(R.string.title_dialog_delete_event_serie)
        )
        sheet.getSelectedIndex().observeEvent(viewLifecycleOwner) {
            viewModel.deleteEvent(it == 1)
        }
        sheet.safeShow(childFragmentManager, OptionSelectorSheet::class.java.simpleName)
    }

    private fun showShareSheet() {
        // The whatsapp flag depends on whether the "com.whatsapp" package is installed on the
        // device.
        val sheet = ShareWithGroupsSheet.newInstance(
            whatsapp = router.isPackageInstalled(
                activity,
                "com.whatsapp"
            )
        )
        // Invites are stored first. For a series, ShareEventSheet2 then asks for the scope;
        // otherwise the shares are saved with future events set to false.
        sheet.onConfirm = { groups, users ->
            viewModel.setInvites(
                users,
                groups
            )
            if (viewModel.eventData.value?.eventSerie != null) {
                showShareValueDialog()
            } else {
                saveShares(false)
            }
        }
        // Opens the contact chooser with the event id and whether the event is part of a series;
        // its result reloads the event.
        sheet.onAddItem = {
            viewModel.eventData.value?.let { shareEventLauncher.launch(MultipleChooseContactsParams(it.id, !viewModel.isSingleEvent())) }
        }
        // Every option logs the same analytics event name before it is dispatched.
        sheet.onShareOption = {
            tracker.logEvent("event_invite_link_copied")
            when (it) {
                ShareOption.WHATS_APP -> shareWhatsAppInvite()
                ShareOption.EMAIL -> sendEmailInvite()
                // COPY runs shareToWhatsApp, which copies the WhatsApp message text to the
                // clipboard and does not open WhatsApp.
                ShareOption.COPY -> shareToWhatsApp()
                ShareOption.MORE -> shareMore()
                ShareOption.SMS -> sendSmsInvite()
            }
        }
        sheet.safeShow(requireFragmentManagerOrNull(), ShareWithGroupsSheet::class.java.canonicalName)
    }

    /**
     * Family and group events get different title and header strings. Confirming always deletes
     * with false, through onDeleteDialogResult.
     */
    private fun showDeleteDialog(isFamilyEvent: Boolean) {
        val title = getString(if (isFamilyEvent) R.string.dialog_title_delete_event_family else R.string.dialog_title_delete_event_group)
        val header = getString(if (isFamilyEvent) R.string.dialog_title_delete_event_family_header else R.string.dialog_title_delete_event_group_header)
        val sheet = ConfirmSheet.newInstanceWithMessage(header, title)
        sheet.getShareResult().observeEvent(viewLifecycleOwner, ::onDeleteDialogResult)
        sheet.safeShow(childFragmentManager, sheet.javaClass.simpleName)
    }

    private fun onDeleteDialogResult(it: Void?) {
        viewModel.deleteEvent(false)
    }

    /**
     * Does nothing until both the member list and the event are loaded. Members are reduced to id,
     * first name and avatar, and the event's user ids go in as the preselection; every selection
     * change calls saveToCalendars with the chosen ids.
     */
    private fun saveToCalendar() {
        viewModel.membersLive.value?.let { membersList ->
            viewModel.eventData.value?.let { event ->
                val familyShorts = ArrayList<MemberFamilyShort>()
                membersList.forEach {
                    familyShorts.add(
                        MemberFamilyShort(
                            it.id,
                            it.firstName,
                            it.avatar
                        )
                    )
                }

                val userIds = ArrayList<String>()
                event.userIds.forEach {
                    userIds.add(it)
                }

                val sheet = ChooseFamilyBottomSheet.newInstance(
                    familyShorts,
                    userIds,
                    getString(R.string.save_to_calendar)
                )
                sheet.safeShow(
                    requireFragmentManagerOrNull(),
                    ChooseFamilyBottomSheet::class.java.simpleName
                )
                sheet.setOnSelectionChanged { idsList ->
                    viewModel.saveToCalendars(idsList)
                }
            }
        }
    }

    // Shows an interstitial before leaving, unless the user is ad-free or on the first start.
    private fun handleBackPress() {
        if (!adFree && !preferenceHelper.isFirstStart) {
            // When an ad manager exists, closing waits for the ad's onComplete. The return keeps
            // closeFragment from running a second time right away.
            helpDialog?.let {
                it.showAd(requireActivity(), onComplete = { closeFragment() })
                return
            }
        }
        closeFragment()
    }

    /**
     * The callback is disabled before onBackPressed, so the dispatcher passes this press to the
     * next handler instead of back into handleBackPress.
     */
    private fun closeFragment() {
        backCallback.isEnabled = false
        requireActivity().onBackPressed()
    }

    /**
     * Rebuilds the whole list on each call. The fixed numeric ids 1 to 13 keep rows stable across
     * rebuilds; member rows use member ids, share rows use type plus refId, and comment rows use
     * comment ids. Row order follows the order of the addTo calls below.
     */
    private fun buildEventModels(event: Event, membersList: ArrayList<MemberFamily>?) {
        val familyInfoRes =
            R.string.invited_family_members_see_group_events_on_their_calendar_and_receive_notifications_by_default
        binding.eventsView.withModels {

            EventDetailsModel().apply {
                id(1L)
                eventName(event.name)
                startEventLabel(event.emoji)
                // A limited set shows the raw startDate and endDate. Otherwise an all-day event
                // shows dates and a timed event shows date-times.
                if (event.isLimitedSet) {
                    startEvent(event.startDate)
                    endEvent(event.endDate)
                } else {
                    startEvent(if (event.isAllDay) event.dateStart else event.dateTimeStart)
                    endEvent(if (event.isAllDay) event.dateEnd else event.dateTimeEnd)
                }
                isAllDay(event.isAllDay)
            }.addTo(this)

            // The location row is added only for a non-empty location; its content callback opens
            // a geo URI for the event.
            if (event.location?.isNotEmpty() == true) {
                EventDetailsItemModel().apply {
                    id(2L)
                    onContentChanged { _ ->
                        openLocation(event)
                    }
                    content(
                        event.location
                    )
                    res(R.drawable.ic_location)
                }.addTo(this)
            }

            // The reminder text is the string resource of the ReminderValue matching
            // event.reminder.
            context?.let {
                EventDetailsItemModel().apply {
                    id(3L)
                    content(
                        it.getString(ReminderValue.enumOf(event.reminder).resId)
                    )
                    res(R.drawable.ic_reminder)
                }.addTo(this)
            }

            // The repeat row appears only when getRecurrenceText returns text.
            getRecurrenceText(
                event.recurrenceRule,
                DateUtils.getDate(event.startDate),
                event.isAllDay
            )?.let { repeat ->
                EventDetailsItemModel().apply {
                    id(4L)
                    content(repeat)
                    res(R.drawable.ic_repeat)
                }.addTo(this)
            }
            if (event.note?.isNotEmpty() == true) {
                EventDetailsItemModel().apply {
                    id(5L)
                    // Notes are shown in full with HTML enabled.
                    maxLines(
                        Int.MAX_VALUE
                    )
                    content(event.note)
                    enableHtml(true)
                    res(R.drawable.ic_notes)
                }.addTo(this)
            }

            Timber.tag("files").d("currentItem ${event.files}")
            // Each file becomes a photo model titled with its id. Files with status -1 are drawn
            // at alpha 0.6, and all others at full opacity.
            event.files.map {
                Timber.tag("status").d("currentItem status ${it.status}")
                EventPhotosModel().apply {
                    title(it.id)
                    path(it.file)
                    alpha(if (it.status == -1) 0.6F else 1.0F)
                    onPhotoClick { path ->
                        showImageViewer(path)
                    }
                }
            }.let {
                // Passing null turns off the default snap helper for every Carousel, not only this
                // one. The carousel is added only when at least one file exists.
                Carousel.setDefaultGlobalSnapHelperFactory(null)
                if (it.isNotEmpty()) {
                    CarouselModel_().apply {
                        id("files")
                        paddingDp(
                            16
                        )
                        numViewsToShowOnScreen(
                            4.1f
                        )
                        hasFixedSize(true)
                        models(it)
                    }.addTo(this)
                }
            }

            // Uses viewModel.isAdFree(), not the adFree field, to decide whether the ads row
            // appears.
            if (!viewModel.isAdFree()) {
                EventAdsModel().apply {
                    id("ads")
                }.addTo(this)
            }

            // An unparsable created date shows as "?". A missing modified date falls back to now,
            // so the time-ago text reads as the current moment.
            val createdText = DateUtils.getDate(event.createdAt).let { created ->
                if (created == null) "?" else DateUtils.formatLocalized(
                    created,
                    FormatStyle.MEDIUM
                )
            }

            val modifiedAt = DateUtils.getDate(event.modifiedAt) ?: ZonedDateTime.now()

            // Everything from here on, including the member, share, comment and footer rows, is
            // built only when a context is available.
            context?.let { context ->

                val nowText = DateUtils.getTimeAgo(context, modifiedAt, ChronoUnit.DAYS)
                // When the event has no creator, "???" stands in as the name.
                val name = event.creator?.displayName ?: "???"
                val footerText = context.getString(
                    R.string.footer_event,
                    name,
                    createdText,
                    nowText
                )

                // The full view lists members, shares, comments and delete. A limited set instead
                // hides the save button, shows the bottom footer with the same footer text and
                // sets a white list background.
                if (!event.isLimitedSet) {
                    EventHeaderModel().apply {
                        id(6L)
                        titlesRes(
                            R.string.which_family_members_should_see_this_event
                        )
                    }.addTo(this)

                    Timber.tag("userIds").d("event.userIds ${viewModel.getUserIdsLive().value}")

                    // The checked state comes from viewModel.isMemberSelected and not from
                    // event.userIds.
                    membersList?.forEachIndexed { index, memberFamily ->
                        FamilyMemberChooseModel().apply {
                            id(memberFamily.id)
                            family(memberFamily)
                            action { member, unShare ->
                                onFamilyPicked(member, unShare)
                            }
                            isLast(index == membersList.size - 1)
                            isChecked(
                                viewModel.isMemberSelected(memberFamily.id)
                            )
                        }.addTo(this)
                    }

                    EventHeaderModel().apply {
                        id(7L)
                        titlesRes(
                            R.string.invited_users_and_groups
                        )
                    }.addTo(this)

                    // Null share entries are skipped. Keying on type and refId keeps shares with
                    // the same refId but different types as separate rows.
                    for (i in 0 until event.shares.size) {
                        event.shares[i]?.let { item ->
                            EventInvitesModel().apply {
                                id(item.type, item.refId)
                                share(item)
                                onShareSelected {
                                    onShareTapped(item)
                                }
                            }.addTo(this)
                        }
                    }

                    EventInvitesFooterModel().apply {
                        id(8L)
                        // Uses the same contacts permission flow as the share menu item.
                        action(::requestContactsAfterPermission)
                    }.addTo(this)

                    EventFooterModel().apply {
                        id(13L)
                        content(getString(familyInfoRes))
                    }.addTo(this)

                    EventCommentsHeaderModel().apply {
                        id(9L)
                        titlesRes(event.commentsCount)
                        action(::onShowComments)
                    }.addTo(this)

                    val endIndex = event.comments.size
                    // Only the last three comments are listed.
                    val startIndex = if (endIndex > 3) endIndex - 3 else 0
                    // With 5 comments, indexes 2, 3 and 4 are shown; with 2 comments, indexes 0
                    // and 1 are shown. Null entries are skipped.
                    for (i in startIndex until endIndex) {
                        event.comments[i]?.let { item ->
                            EventCommentItemModel().apply {
                                id(item.id)
                                comment(item)
                                action {
                                    onShowComments()
                                }
                            }.addTo(this)
                        }
                    }

                    // Delete appears only when canDelete is true. A single event asks for
                    // confirmation, with a family or group wording; a series shows the option
                    // sheet instead.
                    if (viewModel.canDelete()) {
                        EventDeleteModel().apply {
                            id(10L)
                            onDeleteClick {
                                if (viewModel.isSingleEvent()) {
                                    showDeleteDialog(!viewModel.isGroupEvent())
                                } else {
                                    showDeleteEventDialog()
                                }
                            }
                        }.addTo(this)
                    }

                    EventFooterModel().apply {
                        id(11L)
                        content(footerText)
                    }.addTo(this)
                } else {
                    binding.saveButton.visibility = View.GONE
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.footer.content.text = footerText
                    binding.eventsView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorWhiteTwo)
                    )
                }
            }

            // Runs after every build, so onCreateOptionsMenu re-reads isLimitedSet and canEdit for
            // the current event.
            activity?.invalidateOptionsMenu()
        }
    }

    private fun onShowComments() {
        // Launched with the event id; when the comments screen returns, the event is reloaded.
        viewModel.eventData.value?.let { event ->
            showComments.launch(event.id)
        }
    }

    private fun showShareValueDialog() {
        val sheet = ShareEventSheet2.create()
        sheet.getShareValue().observeEvent(viewLifecycleOwner, ::onShareValueSelected)
        sheet.safeShow(childFragmentManager, ShareEventSheet2::class.java.simpleName)
    }

    /**
     * Only the future-events flag of the chosen value is used; applyShares always gets false as
     * its second argument.
     */
    private fun onShareValueSelected(it: ShareValue) {
        saveShares(it.isFutureEvents)
    }

    private fun showGroupShareDialog(share: EventShare) {
        // The flags add up. For example, a tagged public share that may be unshared gets
        // tapToShare, tapToInvite and tapToCopy together. The chosen action is handled by
        // onShareActionSelected.
        val config = EventShareTapGroupConfig().apply {
            if (viewModel.canUnshare(share)) {
                tapToShare = true
            }
            if (share.isTagged) {
                tapToInvite = true
            }
            if (share.isMember || share.isPublic) {
                tapToCopy = true
            }
        }
        val sheet = TapGroupActionSheet.newInstance(config, share.title)
        sheet.getActionSubject().observeEvent(viewLifecycleOwner, createShareActionObserver(share))
        sheet.safeShow(childFragmentManager, TapGroupActionSheet::class.java.simpleName)
    }

    private fun showShareEditDialog(share: EventShare) {
        // Groups are named by their title, and any other share type by its display name joined
        // with a space.
        val name = if (ShareType.enumOf(share.type) == ShareType.GROUP) share.title else share.getDisplayName(" ")
        val sheet = UnshareEventSheet.newInstance(
            name,
            share.type
        )
        sheet.getShareResult().observeEvent(viewLifecycleOwner) {
            applyShareChoice(share, it)
        }
        sheet.safeShow(childFragmentManager, sheet.javaClass.simpleName)
    }

    private fun applyShareChoice(share: EventShare, it: ShareValue) {
        // NOPE cancels the pending change; any other value unshares with that value's future and
        // all-events scope.
        if (it == ShareValue.NOPE) {
            viewModel.cancelShareChange()
        } else {
            viewModel.unshare(share, it.isFutureEvents, it.isAllEvents)
        }
    }

    private fun showFinishDialog(title: Int, message: Int) {
        val dialog = ListDialogFragment.newInstance(
            arrayListOf(
                getString(message),
                getString(R.string.close_)
            ), getString(title), false
        )
        // Index 0 is the message item and finishes the activity; index 1, Close, leaves the dialog
        // to dismiss itself.
        dialog.onItemSelected = {
            if (it == 0) {
                activity?.finish()
            }
        }
        dialog.safeShow(childFragmentManager, ListDialogFragment::class.java::getCanonicalName.toString())
    }

    /**
     * Returns null without a context or rule. It also returns null when the rule text contains
     * both COUNT and UNTIL, since no branch runs then. A custom mode builds its own text,
     * including times only for timed events; every other mode gets a label based on the start
     * date.
     */
    private fun getRecurrenceText(
        rrule: String?,
        startDate: ZonedDateTime,
        isAllDay: Boolean
    ): String? {
        if (context == null || rrule == null)
            return null

        var repeatString: String? = null
        if (!rrule.contains("COUNT") || !rrule.contains("UNTIL")) {
            val recur = RecurrenceRule(rrule)
            val mode = RRuleModeConverter.getMode(recur)
            if (mode == RepeatMode.CUSTOM) {
                // An InvocationTargetException is sent to Crashlytics together with the rule text,
                // and the method then returns null, so the repeat row is left out.
                try {
                    repeatString =
                        RRuleModeConverter.getCustomText(context, recur, !isAllDay)
                } catch (e: InvocationTargetException) {
                    FirebaseCrashlytics.getInstance()
                        .log(rrule)
                    FirebaseCrashlytics.getInstance()
                        .recordException(e)
                }
            } else {
                repeatString = RepeatLabels.getRepeatLabel(
                    context,
                    mode,
                    startDate
                )
            }
        }
        return repeatString
    }

    /**
     * Rebuilds with the emitted member list rather than the current membersLive value.
     */
    private fun refreshInvitees(memberList: ArrayList<MemberFamily>?) {
        viewModel.eventData.value?.let {
            buildEventModels(it, memberList)
        }
    }

    private fun showShareDialog(title: Int) {
        val dialog = ListDialogFragment.newInstance(
            arrayListOf(getString(R.string.share), getString(R.string.close_)),
            getString(title),
            true
        )
        // Index 0 is Share and starts the contacts permission flow; Close does nothing further.
        dialog.onItemSelected = {
            if (it == 0) {
                requestContactsAfterPermission()
            }
        }
        dialog.safeShow(childFragmentManager, ListDialogFragment::class.java::getCanonicalName.toString())
    }

    private fun showFamilyShareDialog(member: MemberFamily) {
        val sheet = RemoveShareSheet.newInstance()
        // Every result removes the member, passing the chosen future and all-events scope.
        sheet.removeValueLive.observeEvent(viewLifecycleOwner) {
            viewModel.updateFamilyMember(
                member,
                false,
                it.isFutureEvents,
                it.isAllEvents
            )
        }
        sheet.safeShow(childFragmentManager, sheet.javaClass.simpleName)
    }

    private fun showFamilyShareOptions(member: MemberFamily) {
        // Reuses the unshare sheet with the contact type to ask for the scope, but every result
        // adds the member.
        val sheet = UnshareEventSheet.newInstance(member.getDisplayName(" "), ShareType.CONTACT.value)
        sheet.getShareResult().observeEvent(viewLifecycleOwner) {
            viewModel.updateFamilyMember(
                member,
                true,
                it.isFutureEvents,
                it.isAllEvents
            )
        }
        sheet.safeShow(childFragmentManager, sheet.javaClass.simpleName)
    }

    /**
     * Bridges the router's permission dialog to two lambdas; a null lambda makes its button do
     * nothing.
     */
    private fun showContactsPermissionDialog(confirm: (() -> Unit)?, cancel: (() -> Unit)?) {
        router.showContactPermissionDialog(
            requireFragmentManagerOrNull(),
            object : ContactPermissionDialog.ContactPermissionListener {
                override fun onConfirm() {
                    confirm?.invoke()
                }

                override fun onCancel() {
                    cancel?.invoke()
                }
            }
        )
    }

    private fun saveShares(isFutureEvents: Boolean) {
        viewModel.applyShares(isFutureEvents, false)
    }

    private fun showShareOptionsDialog(share: EventShare) {
        activity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            // Shown on the activity's fragment manager rather than childFragmentManager; the
            // result is observed against this fragment's view lifecycle.
            val dialog = UnshareEventDialogFragment.newInstance(
                if (ShareType.enumOf(share.type) == ShareType.GROUP) share.title else share.getDisplayName(" "),
                share.type
            )
            dialog.safeShow(fragmentManager, UnshareEventDialogFragment::class.java.canonicalName)
            dialog.getResult().observeEvent(viewLifecycleOwner) { result ->
                onShareOptionSelected(share, result)
            }
        }
    }

    /**
     * A positive result goes on to the unshare flow: immediate for a single event, or scope-asking
     * for a series. Zero or a negative result cancels the pending share change.
     */
    private fun onShareOptionSelected(share: EventShare, result: Int) {
        if (result > 0) {
            if (viewModel.isSingleEvent()) {
                viewModel.unshare(share, false, false)
            } else {
                showShareEditDialog(share)
            }
        } else {
            viewModel.cancelShareChange()
        }
    }

    private fun openLocation(event: Event) {
        "geo:${event.locationLat},${event.locationLng}?q=${
            URLEncoder.encode(
                event.location,
                "utf-8"
            )
        }".let {
            router.openUri(activity, it)
        }
    }

    private fun showImageViewer(url: String) {
        // The viewer opens at the tapped file's position in the view model's file list. indexOf
        // gives -1 when the path is not in that list.
        viewModel.getFileNames().let { fileNames ->
            val start = fileNames.indexOf(url)
            com.stfalcon.glideimageviewer.ImageViewer.Builder<String>(context, fileNames)
                .hideStatusBar(true)
                .setImageChangeListener { setOverlayShareText() }
                .setStartPosition(start)
                .show()
        }
    }

    private fun setOverlayShareText() {
        viewModel.eventData.value?.let { event ->
            overlayView.setShareText(event.name)
        }
    }

    private fun showErrorDialog() {
        activity?.let { activity ->
            UnshareErrorDialogFragment.newInstance()
                .safeShow(activity.supportFragmentManager, UnshareErrorDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Each invite helper needs both the activity and the loaded event, and passes the event name
     * and public URL to the router.
     */
    private fun sendEmailInvite() {
        activity?.let { activity ->
            viewModel.eventData.value?.let { event ->
                router.shareGroupEmail(activity, event.name, event.publicUrl)
            }
        }
    }

    private fun sendSmsInvite() {
        activity?.let { activity ->
            viewModel.eventData.value?.let { event ->
                router.shareGroupBySms(
                    activity,
                    event.name,
                    event.publicUrl
                )
            }
        }
    }

    private fun shareMore() {
        activity?.let { activity ->
            viewModel.eventData.value?.let { event ->
                router.shareGroupChooser(activity, event.name, event.publicUrl)
            }
        }
    }

    private fun shareToWhatsApp() {
        activity?.let { activity ->
            viewModel.eventData.value?.let { event ->
                val message =
                    activity.getString(R.string.share_to_whatsapp_message, event.name, event.publicUrl)
                router.copyToClipboard(activity, message)
            }
        }
    }

    private fun shareWhatsAppInvite() {
        activity?.let { activity ->
            viewModel.eventData.value?.let { event ->
                router.shareGroupWhatsApp(activity, event.name, event.publicUrl)
            }
        }
    }

    /**
     * Group shares that are tagged, joined or public open the action sheet; other group shares
     * open the unshare dialog when canUnshare allows it. Contact shares open the unshare dialog
     * only when canUnshare allows it. Unknown types return silently, and every other case that
     * falls through shows the error dialog.
     */
    private fun onShareTapped(share: EventShare) {
        when (share.type) {
            ShareType.GROUP.value -> {
                if (share.isTagged || share.isMember || share.isPublic) {
                    showGroupShareDialog(share)
                    return
                } else if (viewModel.canUnshare(share)) {
                    showShareOptionsDialog(share)
                    return
                }
            }
            ShareType.CONTACT.value -> {
                if (viewModel.canUnshare(share)) {
                    showShareOptionsDialog(share)
                    return
                }
            }
            else -> return
        }
        showErrorDialog()
    }
}
