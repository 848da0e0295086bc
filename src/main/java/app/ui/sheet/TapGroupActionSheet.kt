/*
 * Shows a bottom sheet of group actions, with each button shown or hidden by an
 * EventShareTapGroupConfig argument, and publishes the chosen action through a SingleLiveEvent.
 * Callers get that event from getActionSubject and observe it. Each action click sets the event's
 * value and then dismisses, while cancel or a swipe only dismisses and publishes nothing.
 * setupDialog reads the config and an optional title from the arguments, inflates the layout, and
 * wires the swipe-to-hide callback and the click handlers.
 */
package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.tour.SingleLiveEvent
import app.ui.binding.TapGroupActionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import com.evveria.app.ui.events.models.EventShareTapGroupConfig

class TapGroupActionSheet : BottomSheetDialogFragment() {

    private lateinit var binding: TapGroupActionSheetBinding

    // Closes the sheet once it has been swiped away
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    enum class TapGroupAction {
        UNSHARE,
        UNTAG_MYSELF,
        GO_TO_GROUP
    }

    /**
     * Written only by the three action handlers, so observers get no event when the sheet is
     * cancelled or swiped away.
     */
    private val actionSubject = SingleLiveEvent<TapGroupAction>()

    companion object {
        private const val KEY_TAP_GROUP_CONFIG = "event_share_tap_group_config"
        private const val KEY_TAP_GROUP_TITLE = "event_share_tap_group_title"

        // Both values may be null, and the Bundle still stores each key with a null value, so
        // setupDialog has to check the values as well as the keys.
        fun newInstance(config: EventShareTapGroupConfig?, title: String?): TapGroupActionSheet {
            val args = Bundle()
            val fragment = TapGroupActionSheet()
            args.putParcelable(KEY_TAP_GROUP_CONFIG, config)
            args.putString(KEY_TAP_GROUP_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    fun getActionSubject() : SingleLiveEvent<TapGroupAction> {
        return actionSubject
    }

    /**
     * Publishes the action first and then calls dismiss(). The other actions follow the same order.
     */
    private fun onUnshareClick(view: View) {
        actionSubject.value = TapGroupAction.UNSHARE
        dismiss()
    }

    private fun onUntagClick(view: View) {
        actionSubject.value = TapGroupAction.UNTAG_MYSELF
        dismiss()
    }

    private fun onGoToGroupClick(view: View) {
        actionSubject.value = TapGroupAction.GO_TO_GROUP
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // config is null when there are no arguments or the stored value is null, and then all
        // three action buttons keep their layout visibility.
        val config = if (arguments != null && requireArguments().containsKey(KEY_TAP_GROUP_CONFIG)) requireArguments().getParcelable<EventShareTapGroupConfig>(KEY_TAP_GROUP_CONFIG) else null

        val contentView: View = View.inflate(context, R.layout.layout_bottom_sheet_tap_group_action, null)
        binding = TapGroupActionSheetBinding.bind(contentView)
        dialog.setContentView(contentView)

        if (config != null) {
            // Each flag controls one button: tapToShare controls Unshare, tapToInvite controls
            // Untag myself, and tapToCopy controls Go to group.
            binding.buttonUnshare.visibility = if (config.tapToShare) android.view.View.VISIBLE else android.view.View.GONE
            binding.buttonUntagMyself.visibility = if (config.tapToInvite) android.view.View.VISIBLE else android.view.View.GONE
            binding.buttonGoToGroup.visibility = if (config.tapToCopy) android.view.View.VISIBLE else android.view.View.GONE
        }

        val parent = contentView.parent as View
        // The parent must have CoordinatorLayout params or this cast throws; a behavior that is
        // not a BottomSheetBehavior simply gets no callback.
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }

        binding.buttonUnshare.setOnClickListener { view -> onUnshareClick(view) }
        binding.buttonUntagMyself.setOnClickListener { view -> onUntagClick(view) }
        binding.buttonGoToGroup.setOnClickListener { view -> onGoToGroupClick(view) }
        binding.buttonCancel.setOnClickListener { view -> onCancelClick(view) }

        // The header is shown only for a non-null title; otherwise it keeps its layout visibility.
        if (arguments != null && requireArguments().containsKey(KEY_TAP_GROUP_TITLE)) {
            val title = requireArguments().getString(KEY_TAP_GROUP_TITLE, null)
            if (title != null) {
                binding.textBottomSheetHeader.visibility = android.view.View.VISIBLE
                binding.textBottomSheetHeader.text = title
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate, before the dialog is created, so it applies to the sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
