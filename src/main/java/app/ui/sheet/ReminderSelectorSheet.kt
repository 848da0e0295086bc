/*
 * Offers the reminder choices in a bottom sheet and reports the picked one as a ReminderValue. The
 * labels come from ReminderValue in onCreate rather than from arguments, so create and newInstance
 * attach only an empty Bundle. setupDialog builds the list from those labels. A tap on a row maps
 * its position back to a ReminderValue and publishes it on selectedValue, which callers read
 * through getSelectedValue.
 */
package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import com.evveria.app.data.event.ReminderValue
import app.tour.SingleLiveEvent
import app.ui.binding.BottomSheetSelectorBinding

/**
 * File-private aliases for the binding's view fields; each returns the same view as the field it
 * wraps.
 */
private val BottomSheetSelectorBinding.selectorRecycler get() = bottomSheetSelectorRv
private val BottomSheetSelectorBinding.selectorTitleText get() = bottomSheetSelectorTitleText
private val BottomSheetSelectorBinding.selectorButton get() = bottomSheetSelectorBnt

class ReminderSelectorSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSelectorBinding

    private lateinit var selectorAdapter: SelectorAdapter

    /**
     * Only row taps set a value; the button, drag-to-hide and pause close the sheet with nothing
     * set.
     */
    private val selectedValue = SingleLiveEvent<ReminderValue>()

    private var items:ArrayList<String>? = null
    private var states:ArrayList<Int>? = null

    private var title: String? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
            View.inflate(context, R.layout.layout_bottom_sheet_selector, null)

        binding = BottomSheetSelectorBinding.bind(contentView)
        dialog.setContentView(contentView)

        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }

        // No states are passed, so every reminder row is enabled and none is highlighted.
        selectorAdapter = SelectorAdapter(items, selectorListener)
        binding.selectorRecycler.layoutManager = LinearLayoutManager(context)
        binding.selectorRecycler.setHasFixedSize(true)
        binding.selectorRecycler.adapter = selectorAdapter

        if(title != null && !TextUtils.isEmpty(title)){
            binding.selectorTitleText.text = title
            binding.selectorTitleText.visibility = View.VISIBLE
        }else{
            binding.selectorTitleText.visibility = View.GONE
        }

        binding.selectorButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(items == null){
            items = arrayListOf<String>()
        }
        if(states == null){
            states = arrayListOf<Int>()
        }
        // Labels are appended to the list created above, in the order stringsToList returns them.
        items?.addAll(ReminderValue.stringsToList(context))
        states?.addAll(ReminderValue.valuesToList())
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        title = requireArguments().getString("title", null)
    }

    private val selectorListener:(Int?, Boolean)->Unit = { position, isGone ->
        position?.let {
            // The row position indexes ReminderValue.values() directly, so row n yields the nth
            // constant; the label list must keep that same order, or a tap reports the wrong
            // value.
            selectedValue.value = ReminderValue.values()[it]
            dismiss()
        }
        if(isGone) dismiss()
    }

    /**
     * Closing on pause means the sheet never stays open once the host leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        // A fully hidden sheet dismisses the fragment along with it.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    fun getSelectedValue(): SingleLiveEvent<ReminderValue> {
        return selectedValue
    }

    companion object FACTORY {
        fun newInstance() = create()

        fun create():ReminderSelectorSheet{
            val args = Bundle()
            val fragment = ReminderSelectorSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
