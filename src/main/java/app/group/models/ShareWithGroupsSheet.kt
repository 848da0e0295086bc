package app.group.models

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.di.InjectableBottomSheet
import app.event.detail.EventDetailViewModel
import app.extensions.getScreenRect
import app.extensions.setInvisibleIf
import app.extensions.setSearchPlateWhite
import app.extensions.setVisibleIf
import app.invite2.EmptyViewModel
import app.invite2.OptionModel
import app.invite2.ShareOption
import app.invite2.UserEvveriaModel
import app.keyboard.KeyboardListener
import app.rx.RxSearchView
import app.tour.ViewModelFactory
import app.ui.binding.ShareEventGroupsBinding
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.muehlemann.evveria.app.R
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.user.model.ContactParticipant
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The dialog to add groups to anything
 */
class ShareWithGroupsSheet : InjectableBottomSheet() {
    companion object {
        /**
         * Creates the sheet with the given status and whether the WhatsApp share option is offered.
         * @param status The status stored in the arguments
         * @param whatsapp If you want to have whatsapp option available or not
         */
        fun newInstance(status: Int = 1, whatsapp: Boolean = false): ShareWithGroupsSheet {
            val args = Bundle()
            val fragment = ShareWithGroupsSheet()
            fragment.arguments = args
            args.putInt("status", status)
            args.putBoolean("whatsapp", whatsapp)
            return fragment
        }
    }

    lateinit var viewModel: EventDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var selectedGroups: ArrayList<Group> = arrayListOf()
    private var selectedParticipants: ArrayList<ContactParticipant> = arrayListOf()

    private lateinit var binding: ShareEventGroupsBinding
    var onConfirm: ((ArrayList<Group>, ArrayList<ContactParticipant>) -> Unit)? = null
    var onAddItem: (() -> Unit)? = null
    var onShareOption: ((ShareOption) -> Unit)? = null
    private var hasManyResults = false

    private var status = 1

    /**
     * Rebuilds the whole list from the current LiveData values; each call rebuilds every model, so
     * it is called again after every selection change and search change. A null loading value
     * counts as not loading.
     */
    private fun filterItems(query: String) {
        if (viewModel.getIsLoadingLive().value != true) {
            val groups = viewModel.getGroupsLive().value ?: arrayListOf()
            val contacts = viewModel.getContactsLive().value ?: arrayListOf()

            // Matching is a case-insensitive substring test with Locale.ROOT, so an empty query
            // keeps every group and contact.
            val filteredGroups =
                groups.filter { it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) }
            val filteredContacts =
                contacts.filter {
                    it.displayName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                }

            // Counts only the items that pass the filter, for example 3 groups and 4 contacts
            // gives 7 and turns the fixed-height mode on. The keyboard listener in setupDialog
            // reads this flag too.
            hasManyResults = filteredGroups.size + filteredContacts.size >= 7


            binding.epoxyList.withModels {
                (binding.epoxyList.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup

                // With no matching groups, a single create item asking for a span of 4 takes the
                // place of the group cells. Otherwise a one-span create cell comes first, followed
                // by the groups.
                if (filteredGroups.isEmpty()) {
                    EventShareCreateGroupModel()
                        .id("create_item")
                        .spanSizeOverride { totalSpanCount, position, itemCount -> 4 }
                        .onClick {
                            onAddItem?.invoke()
                        }
                        .addTo(this)
                } else {
                    EventCreateGroupModel()
                        .id("create_cell")
                        .spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                        .onClick {
                            onAddItem?.invoke()
                        }
                        .addTo(this)

                    filteredGroups.forEach { group ->
                        EventInviteGroupModel()
                            .id(group.id)
                            .group(group)
                            .spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                            .selected(selectedGroups.contains(group))
                            .onGroupClick {
                                toggleGroup(it, query)
                            }
                            .addTo(this)
                    }
                }

                filteredContacts.forEach { contact ->
                    UserEvveriaModel()
                        .id(contact.id)
                        .setChecked(false)
                        .spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                        .setSelected(selectedParticipants.contains(contact))
                        .onContactClick {
                            toggleParticipant(it, query)
                        }
                        .contact(contact)
                        .addTo(this)
                }

                // Many results cap the list height to a fraction of the screen. With a 2000 px
                // screen and the search view iconified, the divisor is 3 and the height is 666 px.
                // With the search expanded, the divisor is 4 and the height is 500 px.
                if (hasManyResults) {
                    val magnifier = 4
                    val gScreen = getScreenRect()
                    binding.epoxyList.layoutParams.height = gScreen.height() / (if(binding.frameTitle.searchView.isIconified) magnifier - 1 else magnifier)
                }else{
                    // Fewer than 7 results let the list size itself to its content.
                    binding.epoxyList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        } else {
            // While loading, only a progress item spanning 4 is shown, and the filtered data is
            // ignored.
            binding.epoxyList.withModels {
                EmptyViewModel()
                    .id("loading")
                    .spanSizeOverride { _, _, _ -> 4 }
                    .setIsProgress(true)
                    .addTo(this)
            }
        }
    }

    private fun setupCarousel() {
        // A sheet built without the argument falls back to false, so the WhatsApp option is
        // hidden.
        val withWhatsApp = arguments?.getBoolean("whatsapp") ?: false
        binding.epoxyCarouselOptions.withModels {
            val options =
                ShareOption.values().filter { it != ShareOption.WHATS_APP || (withWhatsApp) }.map {
                    OptionModel().id(it.toString()).setText(getString(it.title))
                        .setImage(it.image)
                        .onClick {
                            // The callback runs before dismiss, so the caller receives the option
                            // while the sheet is still attached.
                            onShareOption?.invoke(it)
                            dismiss()
                        }
                }


            // The Epoxy default snap helper factory is global, so clearing it here turns off
            // snapping for carousels created afterwards anywhere, not just this one.
            Carousel.setDefaultGlobalSnapHelperFactory(null)
            if (options.isNotEmpty()) {
                CarouselModel_()
                    .id("options")
                    .numViewsToShowOnScreen(4f)
                    .paddingDp(0)
                    .hasFixedSize(true)
                    .models(options)
                    .addTo(this)
            }
        }
    }

    private fun toggleParticipant(participant: ContactParticipant, query: String) {
        if (selectedParticipants.contains(participant)) {
            selectedParticipants.remove(participant)
        } else {
            selectedParticipants.add(participant)
        }

        // Confirm is enabled while at least one group or one participant is selected.
        binding.buttonConfirm.isEnabled =
            selectedParticipants.isNotEmpty() || selectedGroups.isNotEmpty()
        // The list is rebuilt with the query the click came from, so the visible filter stays the
        // same after toggling.
        filterItems(query)
    }

    private fun toggleGroup(group: Group, query: String) {
        // Membership and removal go through the list's equals checks, so a second click on the
        // same group removes it.
        if (selectedGroups.contains(group)) {
            selectedGroups.remove(group)
        } else {
            selectedGroups.add(group)
        }

        binding.buttonConfirm.isEnabled =
            selectedParticipants.isNotEmpty() || selectedGroups.isNotEmpty()
        filterItems(query)
    }

    private fun configureBottomSheet() {
        // Relies on the root view's parent carrying CoordinatorLayout layout params; if the
        // behavior is not a BottomSheetBehavior, nothing is configured.
        val behavior = ((binding.root.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Setting the peek height to the full screen height keeps the sheet from settling at a
            // partly collapsed height.
            behavior.peekHeight = getScreenRect().height()
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging the sheet fully away closes the fragment instead of leaving an invisible
            // dialog.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Do nothing
        }
    }

    // Keeps the parent from intercepting gestures while the list is being touched
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.epoxyList.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The parent is blocked from intercepting gestures from the first touch until
                    // release, so vertical scrolling in the list is not taken over by the sheet
                    // drag.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // The listener returns true, which consumes the event, so the list's own onTouchEvent
            // is called directly to keep scrolling and clicks working.
            v.onTouchEvent(event)
            return@setOnTouchListener true
        }
    }

    /**
     * Holds the search subscription created in onViewCreated.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private fun setupSearch() {
        binding.frameTitle.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            binding.frameTitle.tvTitle.setInvisibleIf(hasFocus)
        }
        binding.frameTitle.searchView.setSearchPlateWhite(-1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Runs once the dialog is shown, when the BottomSheetDialog behavior is available, and
            // expands the sheet straight away.
            val sheet = (this.dialog as BottomSheetDialog).behavior
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
            sheet.peekHeight = getScreenRect().height() // Set peek height to screen height
        }
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Keyboard changes show or hide the option carousel. In fixed-height mode they also switch
        // the list between a third of the screen (keyboard open) and a quarter (keyboard closed).
        dialog.window?.let { window ->
            KeyboardListener(window) { isOpen ->
                binding.epoxyCarouselOptions.setVisibleIf(isOpen)
                if (hasManyResults) {
                    val gScreen = getScreenRect()
                    val height = if(isOpen) gScreen.height() / 3 else gScreen.height() / 4
                        binding.epoxyList.layoutParams.height = height
                }
            }.register()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom bottom sheet theme has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = app.ui.binding.ShareEventGroupsBinding.bind(View.inflate(context, R.layout.layout_share_event_with_groups, null))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBottomSheet()
        setupSearch()
        setupTouchListener()

        // The view model is scoped to the activity, so groups, contacts and loading state are
        // shared with the screen that opened the sheet.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EventDetailViewModel::class.java)

        status = arguments?.getInt("status") ?: 1

        // Any change to groups, contacts or loading triggers a rebuild with an empty query, which
        // shows the unfiltered list.
        viewModel.getGroupsLive().observe(viewLifecycleOwner) {
            filterItems("")
        }
        viewModel.getContactsLive().observe(viewLifecycleOwner) {
            filterItems("")
        }

        viewModel.getIsLoadingLive().observe(viewLifecycleOwner) {
            filterItems("")
        }

        // A group that is not yet in the groups list is selected automatically and added through
        // the view model. The observer does nothing until the groups list has a value.
        viewModel.getGroupLive().observe(viewLifecycleOwner) {
            val groups = viewModel.getGroupsLive().value ?: return@observe

            if (!groups.contains(it)) {
                selectedGroups.add(it)

                binding.buttonConfirm.isEnabled =
                    selectedParticipants.isNotEmpty() || selectedGroups.isNotEmpty()

                viewModel.addGroup(it)
            }
        }

        binding.buttonConfirm.setOnClickListener {
            // The callback receives the sheet's own selection lists, not copies, and the sheet is
            // dismissed right after.
            onConfirm?.invoke(selectedGroups, selectedParticipants)
            dismiss()
        }

        // Typing is debounced by 300 ms and repeated identical queries are dropped. Results are
        // delivered on the main thread because filterItems changes views.
        disposables.add(
            RxSearchView.fromView(binding.frameTitle.searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    filterItems(it.toString())
                }
        )

        // Draws the initial state before any LiveData or search value arrives. The carousel is
        // built once, since the WhatsApp flag is read only here.
        filterItems("")
        setupCarousel()
    }
}
