/*
 * Shows a list of strings in a bottom sheet and reports which row the user picked. newInstance
 * packs the list, optional per-row states, title and button text into the fragment arguments.
 * onCreate copies them into fields, and setupDialog, which runs after it, builds the views and a
 * SelectorAdapter from those fields. Results go out through the selectedIndex event read via
 * getSelectedIndex: the row position for a tap on an enabled row, or -1 for the button or a
 * cancel.
 */
package app.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import app.tour.SingleLiveEvent
import app.ui.binding.BottomSheetSelectorBinding

class OptionSelectorSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSelectorBinding

    private lateinit var selectorAdapter: SelectorAdapter

    /**
     * Carries the result: a row position of zero or more, or -1 when no row was chosen.
     */
    private val selectedIndex = SingleLiveEvent<Int>()

    private var items: ArrayList<String>? = null
    private var states: ArrayList<Int>? = null

    private var title: String? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
            View.inflate(context, R.layout.layout_bottom_sheet_selector, null)

        binding = BottomSheetSelectorBinding.bind(contentView)
        dialog.setContentView(contentView)
        if(items == null) this.dismiss()

        // The content view's parent exists only after setContentView, which is why this step
        // follows it; the cast expects the dialog's CoordinatorLayout container, whose behavior is
        // the sheet's BottomSheetBehavior.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }

        // The adapter gets the same list objects filled in onCreate; with an empty states list
        // every row is enabled.
        selectorAdapter = SelectorAdapter(items, selectorListener, states)
        binding.bottomSheetSelectorRv.layoutManager = LinearLayoutManager(context)
        binding.bottomSheetSelectorRv.setHasFixedSize(true)
        binding.bottomSheetSelectorRv.adapter = selectorAdapter

        // A null or empty title hides the text view, so no blank gap is left above the list.
        if(title != null && !TextUtils.isEmpty(title)){
            binding.bottomSheetSelectorTitleText.text = title
            binding.bottomSheetSelectorTitleText.visibility = View.VISIBLE
        }else{
            binding.bottomSheetSelectorTitleText.visibility = View.GONE
        }

        // When no button text was given the key holds null, and the layout's own label stays.
        val buttonText = requireArguments().getString("button", null)
        if(buttonText != null) {
            binding.bottomSheetSelectorBnt.text = buttonText
        }

        binding.bottomSheetSelectorBnt.setOnClickListener {
            selectedIndex.value = -1
            dismiss()
        }
    }

    /**
     * Back press or a tap outside cancels the dialog; like the button, this reports -1 so
     * observers learn that no row was chosen.
     */
    override fun onCancel(dialog: DialogInterface) {
        Log.d("onCancel", "DialogInterface")
        selectedIndex.value = -1
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(items == null){
            items = arrayListOf()
        }
        if(states == null){
            states = arrayListOf()
        }
        // A missing list or states key leaves the matching field empty rather than null.
        requireArguments().getStringArrayList("list")?.let { items?.addAll(it) }
        requireArguments().getIntegerArrayList("states")?.let { states?.addAll(it) }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        title = requireArguments().getString("title", null)
    }

    /**
     * A position means a row was chosen, so it is reported and the sheet closes; isGone alone
     * closes the sheet without reporting anything.
     */
    private val selectorListener:(Int?, Boolean)->Unit = { position, isGone ->
        position?.let {
            selectedIndex.value = it
            dismiss()
        }
        if(isGone) dismiss()
    }

    /**
     * Dragging the sheet fully down hides it, and dismissing then removes the fragment too; no
     * value is set on this path.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
    
    fun getSelectedIndex(): SingleLiveEvent<Int> {
        return selectedIndex
    }


    companion object Factory {
        /** The name the Java callers use for the companion. */
        @JvmField val FACTORY = this

        /** The two-argument form the Java callers use. */
        fun newInstance(items: ArrayList<String>?, states: ArrayList<Int>?) = newInstance(items, states, null, null)

        fun createWithTitle(items: ArrayList<String>?, states: ArrayList<Int>?, title: String?):OptionSelectorSheet{
            return newInstance(items, states, title)
        }

        fun create(items: ArrayList<String>?, states: ArrayList<Int>?):OptionSelectorSheet{
            return newInstance(items, states)
        }

        /**
         * States are stored only when given, so a null states argument leaves every row enabled.
         * For example, newInstance(["Edit","Delete"], [0,1]) shows Delete disabled and ignores
         * taps on it.
         */
        fun newInstance(items: ArrayList<String>?, states: ArrayList<Int>?, title: String? = null, cancelButtonText: String? = null): OptionSelectorSheet {
            val args = Bundle()
            val fragment = OptionSelectorSheet()
            args.putStringArrayList("list", items)
            args.putString("title", title)
            args.putString("button", cancelButtonText)
            if(states != null) {
                args.putIntegerArrayList("states", states)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
