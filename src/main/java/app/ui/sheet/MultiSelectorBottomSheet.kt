/*
 * Hosts MultiSelectorAdapter in a bottom sheet, letting the user tick several strings and
 * returning the ticked ones through result. newInstance packs the strings and optional per-row
 * states into the arguments, and onCreate copies them into the items and states lists. setupDialog
 * then builds the adapter and recycler and wires the cancel and done buttons. On each toggle the
 * adapter calls back into listener, which enables the done button only while the count is above
 * zero. The done button publishes adapter.getSelectedItems() and dismisses, while cancel, back and
 * swiping the sheet away dismiss without publishing.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import app.tour.SingleLiveEvent
import app.ui.binding.BottomSheetSelectorBinding

class MultiSelectorBottomSheet : BottomSheetDialogFragment() {
    /**
     * Starts null and is filled in onCreate; it holds the full list of options, not the selection.
     */
    private var items: ArrayList<String>? = null
    private var states: ArrayList<Int?>? = null

    private lateinit var binding: BottomSheetSelectorBinding
    private lateinit var adapter: MultiSelectorAdapter

    /**
     * Kept private so that only this class can post; outside callers observe it through result.
     */
    private val selectedResult = SingleLiveEvent<ArrayList<String>>()

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        /** This callback is called when the BottomSheet changes from its current state and settles on a new one. */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
        }

        /** This callback is called when the BottomSheet is being dragged. */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // NOP
        }
    }

    /**
     * A selectedCount of zero disables the done button, and a null count leaves it unchanged. When
     * accept is true, the whole items list is posted, not only the ticked entries.
     */
    private val listener: ((Int?, Boolean) -> Unit) = { selectedCount, accept ->

        /**
         * enable the done button if at least one item is selected
         */

        if (selectedCount != null)
            binding.bottomSheetSelectorDoneBnt.isEnabled = selectedCount > 0

        /**
         * Deliver the result and dismiss if the selection is accepted...
         */

        if (accept) {
            selectedResult.setValue(items)
            dismiss()
        }
    }

    val result: SingleLiveEvent<ArrayList<String>>
        get() = selectedResult


    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Publishes only the ticked strings, in row order, before closing.
     */
    private fun onConfirmClick(view: View) {
        selectedResult.setValue(adapter.getSelectedItems())
        dismiss()
    }

    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.layout_bottom_sheet_selector, null)
        binding = BottomSheetSelectorBinding.bind(contentView)
        dialog.setContentView(contentView)

        if (items == null) {
            dismiss()
        }

        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams

        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }

        /**
         * Configure the adapter, show the done button, set callbacks to listen and deliver result
         */

        adapter = MultiSelectorAdapter(items, states, listener)
        // The done button is forced visible here, but whether it starts enabled comes from the
        // layout until the first toggle.
        binding.bottomSheetSelectorDoneBnt.visibility = View.VISIBLE

        /**
         * Configure the recycler, set the adapter to it
         */

        binding.bottomSheetSelectorRv.layoutManager = LinearLayoutManager(context)
        // Row toggles only redraw one item and never change the RecyclerView's own size, which is
        // what setHasFixedSize declares.
        binding.bottomSheetSelectorRv.setHasFixedSize(true)
        binding.bottomSheetSelectorRv.adapter = adapter

        binding.bottomSheetSelectorBnt.setOnClickListener { onCancelClick(it) }
        binding.bottomSheetSelectorDoneBnt.setOnClickListener { onConfirmClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lists are created before the arguments are read so the addAll calls below have a
        // target; on a fresh instance they end up holding exactly the argument contents.
        if (items == null) {
            items = ArrayList()
        }

        if (states == null) {
            states = ArrayList()
        }

        /**
         * Retrieve the arguments and configure the elements for the recycler view:
         */

        requireArguments().getStringArrayList("list")?.let {
            // newInstance stores null when given no list, so getStringArrayList returns null and
            // items stays empty.
            items?.addAll(it)
        }

        // States are optional, and when absent the adapter treats every row as selectable.
        requireArguments().getIntegerArrayList("states")?.let {
            states?.addAll(it)
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    companion object {
        fun newInstance(list: ArrayList<String>?, states: ArrayList<Int>?): MultiSelectorBottomSheet {
            val fragment = MultiSelectorBottomSheet()

            val args = Bundle()
            args.putStringArrayList("list", list)

            // States are only put into the bundle when given, matching the optional read in
            // onCreate.
            states?.let {
                args.putIntegerArrayList("states", it)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
