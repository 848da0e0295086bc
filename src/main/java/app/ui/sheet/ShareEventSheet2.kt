/*
 * Asks in a bottom sheet whether a share applies to this event only or to all future events, and
 * publishes the answer as a ShareValue. onCreateDialog builds the themed dialog so it opens fully
 * expanded. setupDialog fills it with the share layout and routes all three buttons to onClick.
 * Observers read the result through getShareValue.
 */
package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import com.evveria.app.data.event.model.ShareValue
import app.tour.SingleLiveEvent
import app.ui.binding.ShareEventBottomSheetBinding

class ShareEventSheet2 : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: ShareEventBottomSheetBinding
    private var shareValue = SingleLiveEvent<ShareValue>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialog exposes its behavior directly, so the expanded state can be set before
        // any content exists.
        val dialog: Dialog = BottomSheetDialog(requireActivity(), R.style.CustomBottomSheetDialogTheme)
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
            View.inflate(context, R.layout.layout_bottom_sheet_share_event, null)

        binding = ShareEventBottomSheetBinding.bind(contentView)
        dialog.setContentView(contentView)

        // Runs after setContentView, since the content view's parent is the sheet container that
        // holds the behavior.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }
        binding.buttonForThisEventOnly.setOnClickListener(this)
        binding.buttonForAllFutureEvents.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
    }

    /**
     * Each button closes the sheet, but only the two share buttons set a value, so cancel leaves
     * shareValue unchanged.
     */
    override fun onClick(v: View) {
        when (v.id){
            R.id.button_for_all_future_events -> {
                shareValue.value = ShareValue.FUTURE_EVENTS
            }
            R.id.button_for_this_event_only -> {
                shareValue.value = ShareValue.THIS_EVENT_ONLY
            }
        }
        dismiss()
    }

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        // Dragging the sheet down until it is hidden dismisses it without a value, the same as
        // cancel.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    fun getShareValue(): SingleLiveEvent<ShareValue> {
        return shareValue
    }

    companion object Factory {
        /**
         * The arguments Bundle is empty because the sheet needs no input.
         */
        fun create(): ShareEventSheet2 {
            val args = Bundle()
            val fragment = ShareEventSheet2()
            fragment.arguments = args
            return fragment
        }
    }
}
