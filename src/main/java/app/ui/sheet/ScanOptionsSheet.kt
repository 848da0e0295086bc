/*
 * Shows a bottom sheet that offers manual creation, scanning or closing, and reports the choice
 * through one replaceable callback. setupDialog inflates the binding and attaches a swipe-to-hide
 * callback to the sheet's behavior. It swaps buttonClose for fabClose when the "screen" argument
 * is true, sizes the close button and fades the buttons in. Swiping, either close button and
 * pausing all end in dismiss(), and onDismiss then sends ON_DISMISS to the listener. Choices made
 * before setResultListener is called go to the no-op default.
 */
package app.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import app.ui.binding.EventsCreateDialogBinding
import app.util.DisplayUtils

class ScanOptionsSheet : BottomSheetDialogFragment() {

    enum class ScanOptionChoice {
        ON_CLICK_MANUALLY,
        ON_CLICK_SCAN,
        ON_DISMISS
    }

    /**
     * Starts as the no-op listener, so clicks and dismissals before setResultListener are silently
     * dropped.
     */
    private var resultListener: (ScanOptionChoice) -> Unit = NoOpOptionListener

    /**
     * Assigned in setupDialog, so every click handler that reads it depends on setupDialog having
     * run first.
     */
    private lateinit var binding: EventsCreateDialogBinding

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

    companion object {

        /**
         * Leaves the arguments empty, so the "screen" check in setupDialog fails and buttonClose
         * stays as the layout sets it.
         */
        fun newInstance(): ScanOptionsSheet {
            val args = Bundle()
            val fragment = ScanOptionsSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * A true value makes setupDialog hide buttonClose and show fabClose instead.
         */
        fun newInstanceWithScreen(screen: Boolean): ScanOptionsSheet {
            val args = Bundle()
            val fragment = ScanOptionsSheet()
            args.putBoolean("screen", screen)
            fragment.arguments = args
            return fragment
        }
    }

    fun setResultListener(selectionListener: (ScanOptionChoice) -> Unit) {
        this.resultListener = selectionListener
    }

    /**
     * Manual and scan clicks only report the choice. They do not call dismiss().
     */
    private fun onManualClick(view: View) {
        this.resultListener(ScanOptionChoice.ON_CLICK_MANUALLY)
    }

    private fun onScanClick(view: View) {
        this.resultListener(ScanOptionChoice.ON_CLICK_SCAN)
    }

    /**
     * Path for buttonClose: hides both action buttons and buttonClose itself, and leaves fabClose
     * untouched.
     */
    private fun onHideButtonsAndDismiss(view: View) {
        binding.buttonScanEvents.visibility = android.view.View.GONE
        binding.buttonCreateManually.visibility = android.view.View.GONE
        binding.buttonClose.visibility = android.view.View.GONE

        // dismiss() runs 200 ms after the buttons are hidden, on the looper of the calling thread.
        Handler().postDelayed({ dismissAfterDelay() }, 200L)
    }

    private fun dismissAfterDelay() {
        dismiss()
    }

    /**
     * Path for fabClose: hides both action buttons and fabClose itself, leaves buttonClose
     * untouched, and dismisses after the same 200 ms delay.
     */
    private fun onHideOthersAndDismiss(view: View) {
        binding.buttonScanEvents.visibility = android.view.View.GONE
        binding.buttonCreateManually.visibility = android.view.View.GONE
        binding.fabClose.visibility = android.view.View.GONE

        Handler().postDelayed({ dismissAfterDelayedSecond() }, 200L)
    }

    private fun dismissAfterDelayedSecond() {
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = EventsCreateDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // The binding root's parent is the sheet container that carries the BottomSheetBehavior,
        // so the swipe callback is attached there.
        val parent: View = binding.root.parent as View
        val params = BottomSheetBehavior.from(parent)
        params.addBottomSheetCallback(bottomSheetCallback)

        // Only a present and true "screen" flag swaps the controls; otherwise both close buttons
        // keep their layout visibility.
        if (arguments != null && arguments!!.containsKey("screen") && arguments!!.getBoolean("screen", false)) {
            binding.buttonClose.visibility = android.view.View.GONE
            binding.fabClose.visibility = android.view.View.VISIBLE
        }

        // Makes the close button a square 10% larger than the action bar height; for example, a 56
        // px bar gives 61.6, truncated to 61 px.
        binding.buttonClose.layoutParams.height = (DisplayUtils.getActionBarHeight(context) * 1.1f).toInt()
        binding.buttonClose.layoutParams.width = (DisplayUtils.getActionBarHeight(context) * 1.1f).toInt()

        // Each of the four buttons fades to full opacity after 500 ms, which is visible only if
        // the layout starts them below full alpha.
        binding.buttonScanEvents.animate().alpha(1f).setStartDelay(500).start()

        binding.buttonCreateManually.animate().alpha(1f).setStartDelay(500).start()

        binding.buttonClose.animate().alpha(1f).setStartDelay(500).start()

        binding.fabClose.animate().alpha(1f).setStartDelay(500).start()

        binding.buttonCreateManually.setOnClickListener { view -> onManualClick(view) }
        binding.buttonScanEvents.setOnClickListener { view -> onScanClick(view) }
        binding.buttonClose.setOnClickListener { view -> onHideButtonsAndDismiss(view) }
        binding.fabClose.setOnClickListener { view -> onHideOthersAndDismiss(view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is created, for it to apply to the sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path, so the listener gets ON_DISMISS after a swipe, a tap on
        // either close button or a pause.
        this.resultListener(ScanOptionChoice.ON_DISMISS)
    }

    override fun onPause() {
        super.onPause()
        // dismiss() also runs whenever the fragment pauses.
        dismiss()
    }
}
