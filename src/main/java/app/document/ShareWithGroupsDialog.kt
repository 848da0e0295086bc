/*
 * Bottom-sheet dialog that lets the user pick groups and contacts to share an event with, then
 * passes both selections to onConfirm and closes. Its data comes from an activity-scoped view
 * model. Changes to the model's groups, contacts and loading LiveData each call filterItems, which
 * rebuilds the whole Epoxy grid from scratch. Every debounced search query and every selection
 * toggle also rebuilds the grid. Selection state lives only in this fragment's two lists, and the
 * confirm button is enabled whenever either list is non-empty.
 */
package app.document

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.di.InjectableBottomSheet
import app.extensions.getScreenRect
import app.extensions.setInvisibleIf
import app.extensions.setSearchPlateWhite
import app.extensions.setVisibleIf
import app.group.models.EventCreateGroupModel
import app.group.models.EventInviteGroupModel
import app.group.models.EventShareCreateGroupModel
import app.invite2.EmptyViewModel
import app.invite2.UserEvveriaModel
import app.tour.ViewModelFactory
import app.ui.binding.ShareEventGroupsBinding
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.muehlemann.evveria.app.R
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.user.model.ContactParticipant
import java.util.concurrent.TimeUnit
import app.keyboard.KeyboardListener as KeyboardStateObserver
import app.rx.RxSearchView as RxSearchObservable

class ShareWithGroupsDialog : InjectableBottomSheet() {

    /**
     * Must be assigned before onViewCreated, which reads it to build the view model; an unset
     * lateinit throws there.
     */
    lateinit var factory: ViewModelFactory
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with anything else in the
     * same activity that asks for EventSharingViewModel.
     */
    lateinit var viewModel: EventSharingViewModel

    /**
     * Receives the dialog's own selection lists, the same instances this class mutates, right
     * before the dialog dismisses itself.
     */
    var onConfirm: ((groups: ArrayList<Group>, participants: ArrayList<ContactParticipant>) -> Unit)? = null
    /**
     * Invoked both from the wide create item and from the create cell, whichever filterItems
     * built.
     */
    var createItemAction: (() -> Unit)? = null

    private lateinit var binding: ShareEventGroupsBinding

    /**
     * Set by filterItems when more than seven items match; while true, the list gets a fixed
     * height instead of wrapping its content, and the keyboard observer resizes it.
     */
    private var expanded: Boolean = false
    /**
     * Membership is checked with `in`, so Group equality decides whether a cell shows as selected
     * and whether a tap adds or removes it.
     */
    private val selectedGroups: ArrayList<Group> = arrayListOf()
    private val selectedParticipants: ArrayList<ContactParticipant> = arrayListOf()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // nothing to do here
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Every other state is ignored, so dragging or settling the sheet keeps the dialog
                // open.
                5 -> this@ShareWithGroupsDialog.dismiss() // hidden
                else -> {
                    // nothing to do here
                }
            }
        }
    }

    /**
     * Rebuilds the grid for a case-insensitive substring filter, where an empty filter matches
     * every name. While loading, only the progress placeholder is shown. Otherwise, if no group
     * matches, one create item with span 4 replaces all group cells. If some groups match, a
     * create cell with span 1 comes first, followed by one cell per group. Matching contacts are
     * appended in either case.
     */
    private fun filterItems(filter: String) {

        if (viewModel.loading.value == true) {
            binding.epoxyList.withModels(LoadingPlaceholder)
            expanded = false
        } else {
            // Filter groups
            val groups: List<Group> = viewModel.groups.value ?: arrayListOf()
            val filteredGroups = ArrayList<Group>()
            groups.forEach {
                if (it.name.lowercase().contains(filter.lowercase())) {
                    filteredGroups.add(it)
                }
            }

            // Filter contacts
            val contacts: List<ContactParticipant> = viewModel.contacts.value ?: arrayListOf()
            val filteredContacts = ArrayList<ContactParticipant>()
            contacts.forEach {
                if (it.displayName.lowercase().contains(filter.lowercase())) {
                    filteredContacts.add(it)
                }
            }
            // Example: 5 matching groups and 3 matching contacts give 8, so the list is expanded;
            // 4 and 3 give 7, which keeps it wrapping.
            expanded = filteredGroups.size + filteredContacts.size > 7

            binding.epoxyList.withModels {

                (binding.epoxyList.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup

                if (filteredGroups.isEmpty()) {
                    val createItem = EventShareCreateGroupModel()
                    createItem.id("create_item")
                    createItem.spanSizeOverride { _, _, _ -> 4 }
                    createItem.onClick { createItemAction?.invoke() }
                    add(createItem)
                } else {

                    val createCell = EventCreateGroupModel()
                    createCell.id("create_cell")
                    createCell.spanSizeOverride { _, _, _ -> 1 }
                    createCell.onClick { createItemAction?.invoke() }
                    add(createCell)

                    // Groups
                    filteredGroups.forEach { group ->
                        val groupModel = EventInviteGroupModel()
                        groupModel.id(group.id)
                        groupModel.group(group)
                        groupModel.spanSizeOverride { _, _, _ -> 1 }
                        // Selected state is recomputed from selectedGroups on every rebuild, and
                        // the tap handler carries the current filter so the rebuilt list keeps the
                        // same query.
                        groupModel.selected(group in selectedGroups)
                        groupModel.onGroupClick {
                            toggleGroup(it, filter)
                        }
                        add(groupModel)
                    }
                }

                // Contacts
                filteredContacts.forEach { contact ->
                    val contactModel = UserEvveriaModel()
                    contactModel.id(contact.id)
                    contactModel.setChecked(false)
                    contactModel.spanSizeOverride { _, _, _ -> 1 }
                    contactModel.setSelected(contact in selectedParticipants)
                    contactModel.onContactClick { member ->
                        toggleParticipant(member, filter)
                    }
                    contactModel.contact(contact)
                    add(contactModel)
                }
            }
        }

        if (expanded) {
            // Example: on a screen 2000 px tall, an iconified search view gives 2000 / 3 = 666 px
            // and an open one gives 2000 / 4 = 500 px. This also runs after the loading branch,
            // where expanded was just cleared, so the list then wraps its content.
            val spanCount = if (binding.frameTitle.searchView.isIconified) 3 else 4
            binding.epoxyList.layoutParams.height = (getScreenRect().height() / spanCount)
        } else {
            binding.epoxyList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Adds or removes the contact, refreshes the confirm button and rebuilds with the filter that
     * was active when the cell was built; toggleGroup mirrors this for groups.
     */
    private fun toggleParticipant(contact: ContactParticipant, filter: String) {
        if (contact in selectedParticipants) {
            selectedParticipants.remove(contact)
        } else {
            selectedParticipants.add(contact)
        }
        binding.buttonConfirm.isEnabled = selectedParticipants.isNotEmpty() || selectedGroups.isNotEmpty()
        filterItems(filter)
    }

    private fun toggleGroup(group: Group, filter: String) {
        if (group in selectedGroups) {
            selectedGroups.remove(group)
        } else {
            selectedGroups.add(group)
        }
        binding.buttonConfirm.isEnabled = selectedParticipants.isNotEmpty() || selectedGroups.isNotEmpty()
        filterItems(filter)
    }

    private fun configureBottomSheet() {
        // The casts assume the root already sits inside a view with CoordinatorLayout params; any
        // other parent or params make them throw.
        val parentView = binding.root.parent as View
        val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
            // Expanding the sheet with a peek height equal to the screen height makes it open
            // fully rather than at a partial peek.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setPeekHeight(getScreenRect().height())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Keep the parent from intercepting touches while the list is being touched
        binding.epoxyList.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                else -> {
                    // Nothing to do here
                }
            }
            // The event is forwarded to the list by hand, and true is returned, so this listener
            // always counts the event as consumed.
            v.onTouchEvent(event)
            true
        }
    }

    private fun setupSearch() {
        // The title is hidden while the search field has focus and shown again when focus leaves.
        binding.frameTitle.searchView.setOnQueryTextFocusChangeListener { _: View, hasFocus: Boolean ->
            binding.frameTitle.tvTitle.setInvisibleIf(hasFocus)
        }
        binding.frameTitle.searchView.setSearchPlateWhite(Color.WHITE)
    }

    private fun setupTitle() {
       // When no title argument was given, the layout's default title text stays.
       arguments?.getString("title")?.let {
            binding.frameTitle.tvTitle.text = arguments?.getString("title")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Repeats the expand and full-height peek each time the dialog is shown, using the
        // dialog's own behavior rather than the view parent's one that configureBottomSheet uses.
        dialog.setOnShowListener { di: DialogInterface ->
            val bottomSheetDialog = this@ShareWithGroupsDialog.dialog as BottomSheetDialog
            bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetDialog.behavior.setPeekHeight(getScreenRect().height())
        }
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val window = dialog.window
        if (window != null) {
            // The observer's flag toggles the options carousel. While the list is expanded, a true
            // flag sets the list to a third of the screen height and a false flag sets it to a
            // quarter.
            KeyboardStateObserver(window) {
                binding.epoxyCarouselOptions.setVisibleIf(it)
                if (expanded) {
                    val height = if (it) getScreenRect().height() / 3 else getScreenRect().height() / 4
                    binding.epoxyList.layoutParams.height = height
                }
            }.register()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout and bind it
        val view = View.inflate(context, R.layout.layout_share_event_with_groups, null)
        binding = ShareEventGroupsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // At first, hide carousel options, they will be shown in setupDialog
        binding.epoxyCarouselOptions.setVisibleIf(false)

        // Update the button text
        binding.buttonConfirm.text = getString(R.string.share_with_selected_groups)

        setupTitle()
        configureBottomSheet()
        setupSearch()
        setupTouchListener()

        viewModel = ViewModelProvider(requireActivity(), factory).get(EventSharingViewModel::class.java)
        viewModel.loadGroups()

        // Each of these calls filterItems with an empty filter, so a data or loading change shows
        // the full list rather than the current search results.
        viewModel.groups.observe(viewLifecycleOwner) { filterItems(filter = "") }
        viewModel.contacts.observe(viewLifecycleOwner) { filterItems(filter = "") }
        viewModel.loading.observe(viewLifecycleOwner) { filterItems(filter = "") }

        // A group not yet in the loaded list is preselected, enables confirm and is added to the
        // view model. A group already present, or a null groups value, is ignored.
        viewModel.selectedGroup.observe(viewLifecycleOwner) { group ->
            viewModel.groups.value?.let { groups ->
                if (group !in groups) {
                    selectedGroups.add(group)
                    binding.buttonConfirm.isEnabled = selectedParticipants.isNotEmpty() || selectedGroups.isNotEmpty()
                    viewModel.addGroup(group)
                }
            }
        }

        binding.buttonConfirm.setOnClickListener {
            onConfirm?.invoke(selectedGroups, selectedParticipants)
            dismiss()
        }

        // Subscribe to the search view
        val searchDisposable = RxSearchObservable.fromView(binding.frameTitle.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        disposables.add(searchDisposable.subscribe { filterItems(it) })

        // Draws the initial state before any LiveData delivers a value.
        filterItems(filter = "")
    }

    /**
     * Used as the withModels builder while loading: it adds a single progress item with span 4.
     */
    private object LoadingPlaceholder : Function1<EpoxyController, Unit> {
        override fun invoke(epoxyController: EpoxyController) {
            val loadingModel = EmptyViewModel()
            loadingModel.id("loading")
            loadingModel.spanSizeOverride { _, _, _ -> 4 }
            loadingModel.setIsProgress(true)
            epoxyController.add(loadingModel)
        }
    }

    companion object {
        @JvmOverloads
        fun newInstance(title: String? = null): ShareWithGroupsDialog {
            val args = Bundle()
            val dialog = ShareWithGroupsDialog()
            title?.let { args.putString("title", it) }
            dialog.arguments = args
            return dialog
        }
    }
}
