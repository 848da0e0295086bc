/*
 * Builds a bottom sheet from its arguments in setupDialog and then draws two Epoxy lists: a
 * four-column contact grid, whose rows depend on state and on the selection, and a carousel of
 * share options. Tapping a contact toggles it in selected and rebuilds the grid, and confirm hands
 * a copy of the selection to onSelectionChanged. The host talks to the sheet through four
 * callbacks and can push new contacts into an open sheet with updateContacts.
 */
package app.invite2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.InviteBottomSheetBinding
import com.airbnb.epoxy.CarouselModel_
import com.evveria.app.data.user.model.ContactParticipant
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R

/**
 * Invites contacts to a group: a grid of my contacts to pick from, and a row of other ways to share
 * the link. The state is -1 without the contacts permission, 0 for no contacts, 1 for contacts
 * (shown as loading while the list is still empty).
 */
class InviteBottomSheet : BottomSheetDialogFragment() {

    /**
     * The values stored here are read back once, in setupDialog.
     */
    companion object {
        fun newInstance(contacts: ArrayList<ContactParticipant>, state: Int, whatsapp: Boolean): InviteBottomSheet =
            InviteBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("contacts", contacts)
                    putInt("state", state)
                    putBoolean("whatsapp", whatsapp)
                }
            }
    }

    /** Receives the chosen contacts when confirmed. */
    var onSelectionChanged: ((ArrayList<ContactParticipant>) -> Unit)? = null

    /** The no-permission row's button: the caller opens the app settings. */
    var onDone: (() -> Unit)? = null

    /**
     * Runs from onDestroyView, so it fires whenever the view goes: after confirming, after
     * choosing an option, or on a plain dismiss.
     */
    var onDismiss: (() -> Unit)? = null

    var onOptionClick: ((ShareOption) -> Unit)? = null

    private lateinit var binding: InviteBottomSheetBinding
    private var contacts = ArrayList<ContactParticipant>()
    private val selected = ArrayList<ContactParticipant>()
    private var state = 1

    fun setOnFamilySelectedListener(listener: (ArrayList<ContactParticipant>) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Stores the listener as onDismiss, which runs when the view is destroyed.
     */
    fun setOnAddContactsListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnSelectedListener(listener: (ShareOption) -> Unit) {
        onOptionClick = listener
    }

    /**
     * Stores the listener as onDone, which only the click on the no-permission row calls.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        onDone = listener
    }

    /**
     * The view is built here rather than in onCreateView. binding exists only from this point on,
     * and updateContacts checks for that.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = InviteBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val args = requireArguments()
        contacts = args.getParcelableArrayList("contacts") ?: ArrayList()
        state = args.getInt("state", 1)
        binding.titleBinding.tvTitle.setText(R.string.add_participants)
        binding.participantList.layoutManager = GridLayoutManager(context, 4)
        // Stays disabled until toggle leaves at least one contact selected.
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener {
            // A copy is passed, so toggles after this do not change the list the callback
            // received.
            onSelectionChanged?.invoke(ArrayList(selected))
            dismissSheet()
        }
        setupOptions(args.getBoolean("whatsapp"))
        buildContacts()
        // The content's parent is the sheet container inside a CoordinatorLayout; expanding it
        // shows the whole grid instead of the collapsed height.
        val behavior = ((binding.root.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupOptions(withWhatsApp: Boolean) {
        binding.carouselList.withModels {
            // WHATS_APP is dropped unless the argument allows it, and every other option always
            // shows. A tap invokes onOptionClick and then closes the sheet.
            val options = ShareOption.values().filter { it != ShareOption.WHATS_APP || withWhatsApp }.map { option ->
                OptionModel().id(option.toString()).setText(getString(option.title)).setImage(option.image)
                    .onClick {
                        onOptionClick?.invoke(option)
                        dismissSheet()
                    }
            }
            CarouselModel_().id("options").numViewsToShowOnScreen(4f).hasFixedSize(true).models(options).addTo(this)
        }
    }

    private fun buildContacts() {
        binding.participantList.withModels {
            // The first matching branch wins: state -1 shows only the permission row even when
            // contacts exist, and an empty list shows progress only for state 1. Full-width rows
            // span all 4 columns of the grid.
            when {
                state == -1 -> NoPermissionModel2().id("no_permission")
                    .spanSizeOverride { _, _, _ -> 4 }
                    .onClick { onDone?.invoke() }
                    .addTo(this)
                contacts.isEmpty() -> EmptyViewModel().id("empty")
                    .spanSizeOverride { _, _, _ -> 4 }
                    .setIsProgress(state == 1)
                    .text(getString(R.string.no_contacts))
                    .addTo(this)
                else -> contacts.forEach { contact ->
                    UserEvveriaModel().id(contact.id)
                        .setChecked(false)
                        .setSelected(selected.contains(contact))
                        .onContactClick { toggle(it) }
                        .contact(contact)
                        .addTo(this)
                }
            }
        }
    }

    private fun toggle(contact: ContactParticipant) {
        if (!selected.remove(contact)) {
            selected.add(contact)
        }
        binding.confirmButton.isEnabled = selected.isNotEmpty()
        // The whole grid is rebuilt so that each cell redraws its selected state.
        buildContacts()
    }

    /** Shows freshly loaded contacts in an open sheet. */
    fun updateContacts(list: ArrayList<ContactParticipant>, state: Int) {
        // The list is kept by reference. Before setupDialog has run there is no binding to
        // rebuild, and setupDialog then sets contacts and state from the arguments.
        contacts = list
        this.state = state
        if (this::binding.isInitialized) {
            buildContacts()
        }
    }

    fun dismissSheet() {
        // A call made after the sheet is detached does nothing; allowing state loss lets the sheet
        // close even after the host has saved its state.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        onDismiss?.invoke()
        super.onDestroyView()
    }
}
