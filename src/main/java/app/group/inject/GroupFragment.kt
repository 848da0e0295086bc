/*
 * Shows one group's agenda in the group screen: a header with the group's name, counts, avatar and
 * tagged family members, above a sticky-header list of its events. The fragment reads the group id
 * and an optional join code from the host activity's intent and hands the intent extras to the
 * view model factory. It then drives loading through GroupViewModel and renders what that model's
 * LiveData publishes. Event changes made elsewhere arrive on the RxBus "update_agenda" tag and
 * trigger a reload that tries to keep the list near the date being viewed. Swiping a row opens a
 * delete dialog for a single event or a series, and the share button goes through the contacts
 * permission before opening an invite sheet whose options route through ActivityNavigator.
 */
package app.group.inject

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.State
import com.evveria.app.data.event.parameter.DeleteParametersEvent
import com.evveria.app.data.user.model.ContactParticipant
import com.evveria.app.ui.group.GroupActivityV2
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import app.extensions.hasPermission
import app.extensions.getDisplayMetrics
import app.extensions.doOnGlobalLayout
import app.extensions.loadImageUrl
import app.extensions.setMargins2
import app.extensions.shouldShowPermissionRationale
import app.extensions.showSnackbar
import app.extensions.setVisibleIf
import app.extensions.withTime
import app.invite2.InviteBottomSheet
import app.invite2.ShareOption
import app.invite3.ContactPermissionDialog
import timber.log.Timber
import app.tour.ShowcaseFragment
import app.tour.ViewModelFactory
import app.ui.ListDialogFragment
import app.ui.binding.FragmentGroupBinding
import app.ui.binding.GroupHeaderBinding
import app.ui.choose.ChooseFamilyBottomSheet
import app.ui.sheet.ConfirmBottomSheet
import app.ui.sheet.OptionSelectorSheet
import app.util.AppPreferences
import app.util.DateUtils
import errors.ErrorDetails
import javax.inject.Inject
import kotlin.math.abs

class GroupFragment : ShowcaseFragment() {

    @Inject
    lateinit var router: ActivityNavigator

    /**
     * Created in onViewCreated, so no method that touches it may run before the view exists,
     * including the RxBus subscriber and the menu handler.
     */
    lateinit var viewModel: GroupViewModel

    /**
     * Binds the header layout that the host activity inflates into its own content area, not into
     * this fragment's view.
     */
    lateinit var bindingToolbar: GroupHeaderBinding

    /**
     * Created in onViewCreated before the swipe callback and the RxBus registration, both of which
     * read it.
     */
    lateinit var eventsListAdapter: EventsPageListAdapter

    private lateinit var binding: FragmentGroupBinding
    /**
     * Read once from the host activity's intent and then cached, so a later change to the intent
     * is not seen; it is null when the extra is missing or is not a String.
     */
    private val groupId by lazy { activity?.intent?.extras?.get("group_id") as? String }
    /**
     * Three cases matter downstream: null means plain group events, an empty string means load the
     * group, and a non-empty string means join by that code.
     */
    private val codeGroup by lazy { activity?.intent?.extras?.get("code_group") as? String }
    /**
     * Top margin that roughly centres the empty state and spinner in the space below the header;
     * it is filled in after the header is laid out.
     */
    private var headerOffset = 0
    /**
     * Only the most recently shown invite sheet is held here; it is cleared by the sheet's
     * add-contacts callback, and onPause dismisses it.
     */
    private var bottomSheet: InviteBottomSheet? = null
    @Inject
    lateinit var preferenceHelper: AppPreferences

    @Inject
    lateinit var factory : ViewModelFactory

    /**
     * Must be registered as a field initializer, before the fragment is created. The sheet reopens
     * whatever the user answers, but contacts are loaded only when access is granted, so a denial
     * reaches showInviteSheet with an empty list and no permission, which gives state -1.
     */
    private val inviteLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.loadContacts()
        }
        showInviteSheet()
    }

    override fun getTitleRes() = R.string.group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_group, menu)

        // The info icon is tinted neon blue while the host activity reports a collapsed header,
        // and white otherwise. The drawable is wrapped before tinting so DrawableCompat can apply
        // the tint on every API level.
        context?.let { context ->
            menu.findItem(R.id.item_info).apply {
                icon?.let { icon ->
                    val color = if (isInfoIconHighlighted()) {
                        ContextCompat.getColor(context, R.color.colorNeonBlue)
                    } else {
                        Color.WHITE
                    }
                    val wrapped = DrawableCompat.wrap(icon)
                    DrawableCompat.setTint(wrapped, color)
                    this.icon = wrapped
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        binding = FragmentGroupBinding.inflate(inflater, null, false)
        bindingToolbar = (activity as GroupActivityV2).inflateContentLayout(R.layout.layout_group_header)
            .let {
                GroupHeaderBinding.bind(it)
            }
        // Heights are only known after layout. For example, a 2000 px screen, a 600 px header and
        // a 100 px spinner give (2000 - 600) / 2 - 100 = 600 px of top margin for the empty state
        // and the spinner.
        bindingToolbar.container.doOnGlobalLayout {
            activity?.getDisplayMetrics()?.let { display ->
                headerOffset = (display.heightPixels - bindingToolbar.container.height) / 2 - binding.loadingProgress.height
                binding.frameEmpty.setMargins2(t = headerOffset)
                binding.loadingProgress.setMargins2(t = headerOffset)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the end of onViewCreated; the subscription lives until
        // the fragment itself is destroyed, not just its view.
        RxBus.get().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_info -> {
                activity?.let { activity ->
                    groupId?.let {
                        // For a public group no join code is passed to the details screen; for any
                        // other group the intent's code is forwarded as is.
                        val groupInfo = viewModel.groupLiveData.value
                        val code = if (groupInfo?.isPublic == true)
                            null else codeGroup
                        router.openGroupDetails(activity, it, code)
                    }
                }
            }
        }
        // Returns false for every item, including the info item that it handles.
        return false
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the invite sheet so it does not outlive the paused screen; the reference is
        // kept, so a later dismiss call reaches the same sheet.
        bottomSheet?.dismissSheet()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the group header each time the screen returns to the foreground, so edits made
        // on other screens appear.
        groupId?.let { viewModel.loadGroup(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory must receive the extras before ViewModelProvider asks it for the model,
        // otherwise the model is built without them.
        activity?.intent?.extras?.let { extras ->
            factory.setExtras(extras)
        }

        viewModel = ViewModelProvider(this, factory)
            .get(GroupViewModel::class.java)

        viewModel.getMessage().observe(viewLifecycleOwner, Observer {
            activity?.showSnackbar(it)
        })

        viewModel.getGroupShared().observe(viewLifecycleOwner, Observer {
            showGroupOptionsDialog(
                R.string.you_have_shared_the_group,
                R.string.go_to_family_calendar
            )
        })

        // Every group update redraws the whole header. Read-only mode hides the share button and
        // family members, and the add-event button also needs the group's isAllowedAddEvent flag.
        viewModel.groupLiveData.observe(viewLifecycleOwner, Observer { group ->
            val multi = com.bumptech.glide.load.MultiTransformation(jp.wasabeef.glide.transformations.BlurTransformation(40), com.bumptech.glide.load.resource.bitmap.CenterCrop())
            bindingToolbar.apply {
                shareLinkButton.setVisibleIf(!viewModel.isReadOnly())
                groupTitle.text = group.name
                memberCount.text = getString(R.string.members_count, group.membersСount.toString())
                eventsCount.text = resources.getQuantityString(R.plurals.events, group.eventsCount, group.eventsCount.toString())

                activity?.let {
                    if (it is GroupActivityV2) {
                        it.setToolbarTitle(group.name)
                        it.setFamilyMembersVisible(!viewModel.isReadOnly())
                        it.setMagicButtonVisible(!viewModel.isReadOnly() && group.isAllowedAddEvent)
                    }
                }

                val image = group.image
                if (image != null) {
                    groupAvatar.loadImageUrl(
                        image,
                        RequestOptions.circleCropTransform().placeholder(R.drawable.ic_holder_group)
                    )
                    // The same image URL is loaded twice: once circle-cropped for the avatar and
                    // once blurred for the backdrop.
                    avatarBlur.loadImageUrl(image, RequestOptions.bitmapTransform(multi))
                } else {
                    avatarBlur.setImageResource(R.drawable.bg_splash_screen)
                }

                if (!viewModel.isReadOnly()) {
                    group.taggedMembers?.let { members ->
                        if (members.isNotEmpty()) {
                            // Shows at most three members and passes the rest as a count: 5
                            // members show the first 3 with an excess of 2. A null member list
                            // leaves familyFrame as it was.
                            val excess = if (members.size > 3) members.size - 3 else 0
                            val families = if (members.size > 3) {
                                members.subList(0, 3)
                            } else {
                                members
                            }
                            familyRecycler.adapter =
                                FamilyMembersAdapter(families, excess) {
                                    shareGroupLink()
                                }
                            familyFrame.setVisibleIf(true)
                        } else {
                            familyFrame.setVisibleIf(false)
                        }
                    }
                }
            }
        })

        viewModel.getShowFamilyPicker().observe(viewLifecycleOwner, Observer {
            showFamilyMemberPicker()
        })

        viewModel.getContacts().observe(viewLifecycleOwner, Observer { userContacts ->
            bottomSheet?.updateContacts(userContacts, 1)
        })

        // The click lambda ignores -1, the RecyclerView value for a row that no longer has a
        // position, and it opens the editor only outside read-only mode.
        eventsListAdapter = EventsPageListAdapter(
            viewModel.getListSettings(),
            { viewModel.retry() },
            { position ->
                if (position != -1) {
                    eventsListAdapter.getEvent(position)?.let { event ->
                        val activity = activity
                        if (activity != null && !viewModel.isReadOnly()) {
                            router.openEventEdit(activity, event.id)
                        }
                    }
                }
            })
        // Tapping the title, the info area or the family strip opens group details rather than the
        // invite sheet.
        bindingToolbar.groupInfoFrame.setOnClickListener { shareGroupLink() }
        bindingToolbar.groupTitle.setOnClickListener { shareGroupLink() }
        bindingToolbar.familyFrame.setOnClickListener { shareGroupLink() }
        bindingToolbar.familyRecycler.setOnClickListener { shareGroupLink() }

        with(binding.recyclerEvents) {
            addItemDecoration(StickyRecyclerHeadersDecoration(eventsListAdapter))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = eventsListAdapter
            layoutManager = LinearLayoutManager(this@GroupFragment.context)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The pull indicator is stopped at once and further pulls are disabled; the reload
            // itself is reported through the state observer's spinner.
            binding.swipeRefresh.setRefreshing(false)
            binding.swipeRefresh.setEnabled(false)
            viewModel.reloadAgenda(isRestart = true)
        }

        // Nothing loads when there is no group id. Otherwise a non-empty code joins the group, an
        // empty code loads it, and a missing code loads only its events; each path then starts the
        // agenda.
        groupId?.let { id ->
            val code = codeGroup
            if (code != null) {
                if (code.isNotEmpty()) {
                    viewModel.joinGroupByCode(code)
                } else {
                    viewModel.loadGroup(id)
                }
            } else {
                viewModel.loadGroupEvents(id)
            }

            viewModel.startAgenda()
        }

        viewModel.getAgenda().observe(viewLifecycleOwner, Observer { agenda ->
            eventsListAdapter.submitList(agenda)
        })

        // Must run after the adapter is built, because the state observer writes into
        // eventsListAdapter.
        initState()
        context?.run {
            // The first lambda lets the view model decide per row whether it can be swiped. The
            // second runs once a row is swiped away: a row with a non-empty eventSerie opens the
            // series dialog, and any other row opens the single-event confirmation.
            val callback = SwipeToDeleteCallback(this,
                    { viewModel.canSwipe(it) },
                    { index ->
                        if (isTourCompleted()) {
                            eventsListAdapter.getEvent(index)?.let { event ->
                                if (TextUtils.isEmpty(event.eventSerie)) {
                                    showDeleteEventDialog(index)
                                } else {
                                    showDeleteSeriesDialog(index)
                                }
                            }
                        } else {
                            // Re-binding the swiped row puts it back in place when deletion is not
                            // offered yet.
                            eventsListAdapter.notifyItemChanged(index)
                            activity?.showSnackbar(getString(R.string.internet_connection))
                        }
                    })
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(binding.recyclerEvents)
        }
        bindingToolbar.shareLinkButton.setOnClickListener {
            onAddContacts()
        }

        // Called only after every observer is attached, so whatever the view model emits here is
        // rendered.
        viewModel.onViewReady()
        activity?.let {
            // A screen opened straight after creating the group presents the invite sheet without
            // waiting for the share button.
            if (it.intent.hasExtra("group_after_create")) {
                showInviteSheet()
            }
        }

        // Registered last, because the subscriber needs viewModel, the adapter and the layout
        // manager to exist already.
        RxBus.get().register(this)
    }

    /**
     * Handles a change made elsewhere. The event's extras steer the reload: "scroll" carries a
     * date to land on, "seria" marks a series change, and "deleted" marks a removal. An empty list
     * simply reloads the whole agenda.
     */
    @Subscribe(tags = [Tag("update_agenda")], thread = EventThread.MAIN_THREAD)
    public fun reloadEvents(errorDetails: ErrorDetails) {
        viewModel.setReloading(true)
        val id = groupId
        if (id != null) {
            viewModel.loadGroupEvents(id)
        }
        if (eventsListAdapter.isEmpty()) {
            viewModel.reloadAgenda()
        } else {
            val safeDate =
                errorDetails.getExtra("scroll")?.let {
                    DateUtils.parseAnyDate(it)
                }
            val isSerial = errorDetails.getExtra("seria") != null
            val isDeleted = errorDetails.getExtra("deleted") != null
            Timber.tag("target").d("firstVisiblePosition $safeDate")

            val layoutManager =
                binding.recyclerEvents.layoutManager as LinearLayoutManager
            // Used as the anchor for the current view: the date of the first visible event decides
            // where the reload starts.
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (!isSerial) {
                val startDate = eventsListAdapter.getEvent(firstVisiblePosition)?.startDate
                if (startDate != null) {
                    val visibleDate = DateUtils.parseAnyDate(startDate)
                    Timber.tag("first").d("firstVisiblePosition $visibleDate")
                    // Example: if the scroll date is two days after the visible date, the reload
                    // starts at the scroll date with true; if it is earlier, it starts there with
                    // false. When the dates match or the change was a deletion, the reload starts
                    // at midnight of the visible date.
                    if (!isDeleted && safeDate != null && !DateUtils.isSameDate(safeDate, visibleDate)) {
                        if (safeDate.isBefore(visibleDate)) {
                            viewModel.reloadAgendaFrom(safeDate, false)
                        } else if (safeDate.isAfter(visibleDate)) {
                            viewModel.reloadAgendaFrom(safeDate, true)
                        } else {
                            viewModel.reloadAgendaFrom(visibleDate, false)
                        }
                    } else {
                        viewModel.reloadAgendaFrom(visibleDate.withTime(0, 0), false)
                    }
                } else if (safeDate != null) {
                    viewModel.reloadAgendaFrom(safeDate, false)
                } else {
                    viewModel.reloadAgenda(isRestart = false)
                }
            } else {
                viewModel.reloadAgenda(isRestart = false)
            }

            activity?.let {
                if (it is GroupActivityV2) {
                    // The add-event button is re-evaluated because the change may have altered
                    // whether events can still be added.
                    it.setMagicButtonVisible(viewModel.canAddEvent())
                }
            }
        }
    }

    /**
     * The spinner appears only while loading an empty list or during an explicit reload, so paging
     * more rows does not cover the screen. A non-empty list passes the state to the adapter, with
     * null treated as DONE. An empty list shows the empty state only once loading has stopped.
     */
    private fun initState() {
        binding.frameEmpty.setOnClickListener {
            onEmptyStateClick()
        }
        viewModel.getState().observe(viewLifecycleOwner, Observer { state ->
            binding.loadingProgress.setVisibleIf(
                state == State.LOADING
                        && (viewModel.isEmptyList() || viewModel.isReloading())
            )
            if (!viewModel.isEmptyList()) {
                eventsListAdapter.setState(state ?: State.DONE)
                hideEmptyState()
            } else if (state != State.LOADING) {
                showEmptyState()
            }
            // Ends the reload begun in reloadEvents: the flag is cleared before scrolling so the
            // next INIT_DONE does not scroll again.
            if (viewModel.isReloading() && state == State.INIT_DONE) {
                viewModel.setReloading(false)
                refreshAgenda(false)
            }
        })
    }

    /**
     * Public entry point for the host; unlike the reload path it also asks the activity to restore
     * its floating button.
     */
    fun scrollToToday() {
        refreshAgenda(true)
    }

    private fun refreshAgenda(isFutureOnly: Boolean) {
        val todayPosition: Int =
            viewModel.getTodayPosition()
        scrollToPosition(todayPosition)
        if (isFutureOnly) {
            activity?.let {
                if (it is GroupActivityV2) {
                    it.restoreFabPosition()
                }
            }
        }
    }

    /**
     * Does nothing on an empty list or when the target is already first. Otherwise the target
     * lands at the pixel offset of the current first row. For example, a first row at top -30 with
     * a date change and a 48 px header gives an offset of -78; with no view found, the header
     * height is used.
     */
    private fun scrollToPosition(position: Int) {
        if (eventsListAdapter.itemCount > 0) {
            val layoutManager =
                binding.recyclerEvents.layoutManager as LinearLayoutManager
            val firstVisiblePosition =
                layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition != position) {
                val currentFirstItem = layoutManager.findViewByPosition(
                    firstVisiblePosition
                )
                val newScrollPosition = if (
                    eventsListAdapter.isDateChanged(firstVisiblePosition)
                ) {
                    currentFirstItem?.top?.minus(
                        eventsListAdapter.headerHeight()
                    ) ?: eventsListAdapter.headerHeight()
                } else {
                    currentFirstItem?.top ?: eventsListAdapter.headerHeight()
                }
                layoutManager.scrollToPositionWithOffset(
                    position,
                    newScrollPosition
                )
            }
        }
    }

    private fun showEmptyState() {
        binding.frameEmpty.visibility = View.VISIBLE
        binding.listEmptyText.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.frameEmpty.visibility = View.GONE
        binding.listEmptyText.visibility = View.GONE
    }

    /**
     * State is 1 whenever the list is non-empty, and also when permission is held but contacts
     * have not finished loading yet.
     */
    private fun showInviteSheet() {
        val list = viewModel.getContacts().value
            ?: ArrayList<ContactParticipant>()
        // Sheet state: -1 without the contacts permission, 0 when loaded contacts are empty
        val state = if (list.isEmpty()) {
            if (hasContactsPermission()) {
                if (viewModel.getContactsLoaded().value == true) {
                    0
                } else {
                    1
                }
            } else {
                -1
            }
        } else {
            1
        }
        InviteBottomSheet.newInstance(
            list,
            state, router.isPackageInstalled(activity, "com.whatsapp")
        ).run sheet@{
            bottomSheet = this@sheet
            this@sheet.show(this@GroupFragment.parentFragmentManager, InviteBottomSheet::class.java.simpleName)
            // Listeners are attached right after show; the dialog is created on a later frame, so
            // they are in place before the user can interact with it.
            setOnFamilySelectedListener {
                viewModel.setSelectedContacts(it)
            }
            setOnAddContactsListener {
                bottomSheet = null
            }
            setOnSelectedListener {
                this@GroupFragment.tracker.logEvent("group_invite_link_copied")
                when (it) {
                    ShareOption.WHATS_APP -> shareViaWhatsApp()
                    ShareOption.EMAIL -> shareViaEmail()
                    ShareOption.COPY -> copyInviteLink()
                    ShareOption.MORE -> shareViaMore()
                    ShareOption.SMS -> shareViaSms()
                    else -> {
                    }
                }
            }
            // Dismissing the sheet opens the app's system settings screen.
            setOnDismissListener {
                router.openAppSettings(requireActivity())
            }
        }
    }

    /**
     * Only the first option, index 0, acts: it opens the main screen through openMainClearingTask;
     * choosing the second entry triggers nothing here.
     */
    private fun showGroupOptionsDialog(resTitle: Int, resOption: Int) {
        val list = arrayListOf(getString(resOption), getString(R.string.close_))
        val title = getString(resTitle)
        ListDialogFragment.newInstance(list, title, false)
            .run sheet@ {
                onItemSelected = {
                    when (it) {
                        0 -> router.openMainClearingTask(this@GroupFragment.activity)
                    }
                }
                show(
                    this@GroupFragment.childFragmentManager,
                    (ListDialogFragment::class.java)::getCanonicalName.toString()
                )
            }
    }

    private fun showDeleteSeriesDialog(position: Int) {
        // Labels come from one resource array and the values they report from a parallel int
        // array, so the two arrays must stay the same length and order.
        val stringArray = resources.getStringArray(R.array.select_delete_event)
        val list = ArrayList(listOf(*stringArray))
        val intArray = resources.getIntArray(R.array.select_delete_event_state)
        val state = ArrayList(com.google.common.primitives.Ints.asList(*intArray))
        OptionSelectorSheet.newInstance(
            list, state,
            getString(R.string.title_dialog_delete_event_serie)
        ).run sheet@ {
            // Bound to the view lifecycle, so the selection is dropped if the view is destroyed;
            // the swiped position is captured now and looked up again when the answer arrives.
            getSelectedIndex().observeEvent(this@GroupFragment.viewLifecycleOwner, deleteListener(position))
            show(this@GroupFragment.childFragmentManager, OptionSelectorSheet::class.java.simpleName)
        }
    }

    private fun deleteListener(position: Int): Observer<Int> {
        return Observer {
            onDeleteDialogResult(position, it)
        }
    }

    /**
     * A missing event at that position, for example after the list changed, ends here without
     * action. -1, which is DialogInterface.BUTTON_POSITIVE, re-binds the whole list and so
     * restores the swiped row. 0 deletes only this event, and 1 deletes this event and the later
     * ones of its series from its date on.
     */
    private fun onDeleteDialogResult(position: Int, which: Int) {
        Timber.tag("position").d("DialogInterface $which")
        val event = eventsListAdapter.getEvent(position) ?: return
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                Timber.tag("position").d("DialogInterface $position")
                eventsListAdapter.notifyDataSetChanged()
            }
            0 -> {
                val params = DeleteParametersEvent.Builder()
                    .id(event.id).build()
                viewModel.deleteEvent(params)
                // The row is hidden locally at once instead of waiting for a reload, and the empty
                // state appears if it was the last row.
                eventsListAdapter.hideItem(position)
                if (eventsListAdapter.isEmpty()) {
                    showEmptyState()
                }

            }
            1 -> {
                val paramsSerie = DeleteParametersEvent.Builder()
                    .id(event.id)
                    .seria(event.eventSerie)
                    .isDeleteFuture(true)
                    .date(event.date)
                    .build()
                viewModel.deleteEvent(paramsSerie)

                // Hides every row of the series in the adapter, not only the swiped one.
                eventsListAdapter.hideSeries(position)

                if (eventsListAdapter.isEmpty()) {
                    showEmptyState()
                }

            }
        }
    }

    /**
     * Confirming deletes the single event and hides its row; declining re-binds the list so the
     * swiped row comes back.
     */
    private fun showDeleteEventDialog(position: Int) {
        ConfirmBottomSheet.newInstance(
            getString(R.string.dialog_title_delete_event_family_header),
            getString(R.string.dialog_title_delete_event_group)
        ).run dialog@{
            listener = {
                if (it) {
                    eventsListAdapter.getEvent(position)?.let { event ->
                        val params = DeleteParametersEvent.Builder()
                            .id(event.id).build()
                        viewModel.deleteEvent(params)
                        eventsListAdapter.hideItem(position)
                        if (eventsListAdapter.isEmpty()) {
                            showEmptyState()
                        }
                    }
                } else {
                    eventsListAdapter.notifyDataSetChanged()
                }
            }
            show(this@GroupFragment.childFragmentManager, ConfirmBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Shows the app's explanatory dialog first. Confirming launches the system prompt, whose
     * result goes through inviteLauncher, and cancelling opens the invite sheet without contacts.
     */
    private fun requestContactsPermission() {
        router.showContactPermissionDialog(parentFragmentManager, object :
                ContactPermissionDialog.ContactPermissionListener {
            override fun onConfirm() {
                inviteLauncher.launch(
                    Manifest.permission.READ_CONTACTS
                )
            }

            override fun onCancel() {
                showInviteSheet()
            }
        })
    }

    /**
     * Returns false when the fragment is not attached to an activity.
     */
    private fun hasContactsPermission(): Boolean {
        return activity?.run {
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    /**
     * Returns silently until the contacts LiveData holds a value. A non-empty list opens the sheet
     * directly. For an empty list, a true result from the hasPermission extension launches the
     * system request, and otherwise the explanatory dialog is shown unless a rationale is pending;
     * in that case the sheet opens as is.
     */
    private fun onAddContacts() {
        val contacts = viewModel.getContacts().value ?: return
        Timber.tag("size").d("lvUserContacts ${contacts.size}")
        if (contacts.size <= 0) {
            val shouldRequest = context?.let {
                it.hasPermission(
                    Manifest.permission.READ_CONTACTS
                )
            } ?: false
            if (shouldRequest) {
                inviteLauncher.launch(
                    Manifest.permission.READ_CONTACTS
                )
                return
            }
            val shouldShow = activity?.let {
                it.shouldShowPermissionRationale(
                    Manifest.permission.READ_CONTACTS
                )
            } ?: false
            if (!shouldShow) {
                requestContactsPermission()
                return
            }
        }
        showInviteSheet()
    }

    /**
     * Same routing as the info menu item: a public group's details open without a join code.
     */
    private fun shareGroupLink() {
        activity?.apply {
            groupId?.let {
                val groupInfo = viewModel.groupLiveData.value
                val code = if (groupInfo?.isPublic == true)
                    null else codeGroup
                router.openGroupDetails(this, it, code)
            }
        }
    }

    private fun copyInviteLink() {
        val activity = activity ?: return
        // Needs both an attached activity and a loaded group, and does nothing otherwise; the
        // group's id and invitation code are formatted into the invite link that is copied.
        val group = viewModel.groupLiveData.value ?: return

        val link = String.format(
            "https://invite.example/group/join?id=%s&invitation_code=%s",
            group.id, group.invitation_code
        )
        router.copyToClipboard(activity, link)
    }

    /**
     * This and the next three share helpers follow one pattern: each needs an attached activity
     * and a loaded group, and each hands the group's id and invitation code to the router.
     */
    private fun shareViaSms() {
        val activity = activity ?: return
        val event = viewModel.groupLiveData.value ?: return

        router.inviteToGroupBySms(activity, event.id,
            event.invitation_code, false)
    }

    private fun shareViaEmail() {
        val activity = activity ?: return
        val event = viewModel.groupLiveData.value ?: return

        router.inviteToGroupEmail(activity, event.id,
            event.invitation_code, false)
    }

    private fun shareViaMore() {
        val activity = activity ?: return
        val event = viewModel.groupLiveData.value ?: return

        router.shareInviteLink(activity, event.id,
            event.invitation_code, false)
    }

    private fun shareViaWhatsApp() {
        val activity = activity ?: return
        val event = viewModel.groupLiveData.value ?: return

        router.inviteToGroupWhatsApp(activity, event.id,
            event.invitation_code, false)
    }

    /**
     * The current user is pre-starred. An empty selection is ignored even though minSelected is 0;
     * any other selection is stored and then pushed to the server for the loaded group.
     */
    fun showFamilyMemberPicker() {
        val families = viewModel.getFamilyMembers().value ?: return
        ChooseFamilyBottomSheet.newInstance(
            families, arrayListOf(preferenceHelper.user),
            getString(R.string.choose_family_members),
            minSelected = 0
        ).run sheet@ {
                show(this@GroupFragment.parentFragmentManager, ChooseFamilyBottomSheet::class.java.simpleName)
                setOnMembersSelectedListener {
                    if (it.isNotEmpty()) {
                        viewModel.setSelectedFamilies(it)
                        viewModel.groupLiveData.value?.let { group ->
                            viewModel.updateGroupFamilies(group)
                        }
                    }
                }
            }
    }

    /**
     * The current user is starred only for a non-public group. Unlike the member picker, this
     * saves any selection, even an empty one, as the defaults under the intent's join code.
     */
    fun showDefaultFamilyPicker() {
        var starred = ArrayList<String>()
        val group = viewModel.groupLiveData.value
        if (group != null && !group.isPublic) {
            starred = arrayListOf(preferenceHelper.user)
        }
        val families = viewModel.getFamilyMembers().value ?: return
        ChooseFamilyBottomSheet.newInstance(
            families, starred,
            getString(R.string.save),
            getString(R.string.select_default_family_members),
            0
        ).run sheet@ {
            show(this@GroupFragment.parentFragmentManager, ChooseFamilyBottomSheet::class.java.simpleName)
            setOnMembersSelectedListener {
                viewModel.setSelectedFamilies(it)
                viewModel.saveDefaultFamilies(codeGroup)
            }
        }
    }

    private fun onEmptyStateClick() = viewModel.retry()

    private fun isInfoIconHighlighted() =
        (activity as? GroupActivityV2)?.isCollapsed() ?: false

    /**
     * Moves the empty state and spinner by half the header's scroll distance. For example, a base
     * offset of 600 and an offset of -200 give 600 + 100 = 700 px.
     */
    fun updateEmptyStateOffset(offset: Int) {
        activity?.getDisplayMetrics()?.let {
            val verticalOffset = headerOffset + abs(offset) / 2
            binding.frameEmpty.setMargins2(t = verticalOffset)
            binding.loadingProgress.setMargins2(t = verticalOffset)
        }
    }

    companion object {

        /**
         * The arguments bundle stays empty; the group id and code are read from the host
         * activity's intent instead.
         */
        fun newInstance(): GroupFragment {
            val args = Bundle()
            val fragment = GroupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
