/*
 * Shows a bottom sheet with an optional title and message and two buttons, and reports the answer
 * through the listener lambda. The done button gives true; the other button, a cancel, or swiping
 * the sheet hidden gives false. newInstance stores the title and message in the argument bundle,
 * onCreate reads them back into fields, and setupDialog inflates the layout, applies the texts and
 * wires the buttons. The caller must assign listener itself, because it is a plain property and is
 * not kept in the arguments.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import app.ui.binding.BottomSheetConfirmBinding

class ConfirmBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetConfirmBinding

    /**
     * Only the done button passes true; every other exit path in this class passes false, and a
     * null listener means nobody is told.
     */
    var listener: ((Boolean) -> Unit)? = null

    private var title: String? = null
    private var message: String? = null

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        /** This callback is called when the BottomSheet changes from its current state and settles on a new one. */
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // A swipe-down hides the sheet without going through the buttons, so this branch
            // dismisses the fragment and reports the outcome as a refusal.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
                listener?.invoke(false)
            }
        }

        /** This callback is called when the BottomSheet is being dragged. */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // NOP
        }
    }


    private fun onNegativeClick(view: View) {
        dismiss()
        listener?.invoke(false)
    }

    private fun onPositiveClick(view: View) {
        dismiss()
        listener?.invoke(true)
    }


    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.layout_bottom_sheet_confirm, null)
        binding = BottomSheetConfirmBinding.bind(contentView)
        dialog.setContentView(contentView)

        // After setContentView the content sits inside the sheet container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior; these casts throw if the parent
        // is missing or is not laid out in a CoordinatorLayout.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams

        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }

        /**
         * This is the setup of the displayed elements as Title and messageText:
         */

        if (!TextUtils.isEmpty(title)) {
            // The title and message views are only made visible when text exists, so a null or
            // empty argument leaves the visibility the layout declares.
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
        }

        if (!TextUtils.isEmpty(message)) {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = message
        }

        binding.selectorButton.setOnClickListener { view: View -> onNegativeClick(view) }
        binding.selectorDoneButton.setOnClickListener { view: View -> onPositiveClick(view) }
    }

    /**
     * A back press or a tap outside cancels the dialog, and the listener hears false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.invoke(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys must match those written by newInstance; a missing argument yields null and
        // leaves the matching view untouched.
        message = arguments?.getString("message")
        title = arguments?.getString("title")

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    companion object {
        /**
         * The texts travel in the arguments so they are restored when the system recreates the
         * fragment.
         */
        fun newInstance(title: String, message: String): ConfirmBottomSheet {

            val args = Bundle()

            val fragment = ConfirmBottomSheet()

            args.putString("message", message)
            args.putString("title", title)
            fragment.arguments = args

            return fragment
        }
    }
}
