/*
 * Presents a sheet offering to keep or delete appointments and publishes the pick as a Choice on
 * the choice event. The keep and delete buttons set the event before dismissing. Cancel, back
 * press and swiping the sheet hidden dismiss without setting any value, so observers only hear
 * about the two real choices. setupDialog inflates the layout, attaches the hide callback and
 * wires the three buttons.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import app.tour.SingleLiveEvent
import app.ui.binding.LeaveGroupSheetBinding

class LeaveGroupBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: LeaveGroupSheetBinding

    /**
     * Each keep or delete click sets exactly one value here; closing the sheet any other way sets
     * nothing.
     */
    val choice = SingleLiveEvent<Choice>()

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        /** This callback is called when the BottomSheet changes from its current state and settles on a new one. */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Only the hidden state matters, and dismissing here keeps the fragment from
                // lingering after a swipe.
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
        }

        /** This callback is called when the BottomSheet is being dragged. */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // NOP
        }
    }

    private fun onKeepClick(view: View) {
        // The value is set before dismiss() is called.
        choice.setValue(Choice.KEEP_APPOINTMENTS)
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        choice.setValue(Choice.DELETE_APPOINTMENTS)
        dismiss()
    }

    /**
     * Closing without a pick leaves choice untouched.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }


    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.layout_bottom_sheet_leave_group, null)
        binding = LeaveGroupSheetBinding.bind(contentView)
        dialog.setContentView(contentView)

        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams

        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }

        binding.buttonKeepAppointments.setOnClickListener { onKeepClick(it) }
        binding.buttonDeleteAppointments.setOnClickListener { onDeleteClick(it) }
        binding.buttonCancel.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Only two outcomes exist; a cancel is expressed by the absence of a value rather than by a
     * third constant.
     */
    enum class Choice {
        KEEP_APPOINTMENTS,
        DELETE_APPOINTMENTS
    }

    companion object {
        /**
         * No arguments are needed, because the result arrives only through choice.
         */
        fun newInstance(): LeaveGroupBottomSheet {
            return LeaveGroupBottomSheet()
        }
    }
}
