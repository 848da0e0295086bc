/*
 * Shows a bottom sheet that lists family members, lets the user toggle which ones are selected,
 * and hands the selected ids to a listener when Save is tapped. newInstance packs the members,
 * preselected ids, minimum count and optional labels into arguments. setupDialog reads those
 * arguments, seeds the selection and builds the list. Each tap goes through toggleSelection, which
 * updates selectedNames, turns Save on or off against minSelected and rebuilds the list so the
 * checked rows match.
 */
package app.ui.choose

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.extensions.getColorCompat
import app.extensions.getScreenRect
import app.ui.binding.ChooseFamilyBottomSheetBinding
import app.keyboard.KeyboardListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R
import com.evveria.app.ui.family.choose.MemberFamilyShort

class ChooseFamilyBottomSheet : BottomSheetDialogFragment() {
    companion object Factory {
        /**
         * Title and positive are stored only when non-null, so setupDialog otherwise keeps the
         * layout's own texts. minSelected and the colour flag are always stored.
         */
        fun newInstance(
            members: ArrayList<MemberFamilyShort>,
            preselect: ArrayList<String>,
            positive: String? = null,
            title: String? = null,
            minSelected: Int = 1,
            positiveButtonColor: Boolean = false,
        ): ChooseFamilyBottomSheet {
            val b = Bundle()
            val p = ChooseFamilyBottomSheet()
            b.putParcelableArrayList("list", members)
            b.putStringArrayList("preselect", preselect)
            b.putInt("min_selected", minSelected)
            if (positive != null) {
                b.putString("positive", positive)
            }
            b.putBoolean("positive_button_color", positiveButtonColor)

            if (title != null) {
                b.putString("title", title)
            }
            p.arguments = b
            return p
        }
    }

    /**
     * Both setters below write this field, so the later call wins. If it is null, Save only
     * dismisses.
     */
    private var onSelectionChanged : ((ArrayList<String>) -> Unit)? = null

    /** The chosen members' ids, when saved. */
    fun setOnMembersSelectedListener(listener: (ArrayList<String>) -> Unit) {
        onSelectionChanged = listener
    }
    private lateinit var binding: ChooseFamilyBottomSheetBinding

    /**
     * Holds member ids, not names. It is filled from "preselect" in setupDialog, and the listener
     * receives this same list object, not a copy.
     */
    val selectedNames = ArrayList<String>()
    private val imageTransform: RequestOptions = RequestOptions.bitmapTransform(
        RoundedCorners(2)
    )

    /**
     * Default used when arguments lack "min_selected". Save is enabled only while
     * selectedNames.size is at least this value.
     */
    private var minSelected = 1;


    private fun onCancelClicked(view : View) {
        this@ChooseFamilyBottomSheet.dismiss()
    }

    private fun onConfirmClicked(view : View) {
        onSelectionChanged?.invoke(selectedNames)
        this@ChooseFamilyBottomSheet.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Disallow the touch request for parent, to allow for scrolling
                view.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                // Allow the touch request for parent
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // RecyclerView process the touch action
        view.onTouchEvent(event)
        return true
    }

    /**
     * Reads the members from arguments on every call and rebuilds all Epoxy models, taking each
     * row's checked state from selectedNames. Nothing is built if the arguments or the list are
     * missing.
     */
    private fun setupList() {
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<MemberFamilyShort>("list")?.let {
                binding.epoxyList.withModels {
                    it.forEach { member ->
                        val model = FamilyChooseModel()
                            .id(member.id)
                            .enableDivider(false)
                            .selected(selectedNames.contains(member.id)).onMemberClick{
                                toggleSelection(it)
                            }
                            .member(member)
                        add(model)
                    }
                }
            }
        }
    }

    /**
     * Example: with minSelected 2 and one id selected, tapping another member adds it, the size
     * becomes 2 and Save turns on. Tapping that member again removes it and Save turns off.
     */
    private fun toggleSelection(mfs: MemberFamilyShort) {
        if (selectedNames.contains(mfs.id)) {
            selectedNames.remove(mfs.id)
        } else {
            selectedNames.add(mfs.id)
        }
        binding.buttonSave.isEnabled = selectedNames.size >= minSelected
        // Rebuilding the models is what redraws the tapped row as checked or unchecked.
        setupList()
    }

    /**
     * Runs once the dialog is shown. The peek height is set to the full screen height taken from
     * getScreenRect.
     */
    private fun onShowDialog(di: DialogInterface) {
        val d = dialog as BottomSheetDialog
        d.behavior.state = 3
        val d2 = dialog as BottomSheetDialog
        d2.behavior.peekHeight = getScreenRect().height()
    }


    /**
     * Added to the sheet's behaviour in setupDialog. Only the hidden state is handled, so dragging
     * the sheet away dismisses the fragment.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, offset: Float) {

        }

        // Dismisses the dialog once the sheet has been hidden.
        override fun onStateChanged(bottomSheet: View, state: Int) {
            if (state == BottomSheetBehavior.STATE_HIDDEN)
            {
                dismiss()

            }
        }
    }

    /**
     * Unlike setOnMembersSelectedListener, this also accepts null to clear the listener.
     */
    fun setOnSelectionChanged(l : ((ArrayList<String>) -> Unit)?)
    {
        this@ChooseFamilyBottomSheet.onSelectionChanged = l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener {
            onShowDialog(it)
        }
        return bottomSheetDialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.layout_bottom_sheet_choose_family_choose, null)
        binding = ChooseFamilyBottomSheetBinding.bind(contentView)
        dialog.setContentView(contentView)

        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val windowInsetsController = KeyboardListener(dialogWindow) {}
            windowInsetsController.register()
        }
        // The inflated view's parent is the sheet container, whose CoordinatorLayout params hold
        // the behaviour. If that is not a BottomSheetBehavior, no callback is added.
        val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        (layoutParams.behavior as? BottomSheetBehavior<*>)?.addBottomSheetCallback(bottomSheetCallback)

        binding.buttonClose.setOnClickListener { onCancelClicked(it) }
        binding.buttonSave.setOnClickListener { onConfirmClicked(it) }
        arguments?.let {
            minSelected = it.getInt("min_selected", minSelected)
        }
        arguments?.let {
            val preselect = it.getStringArrayList("preselect")
            preselect?.let { ps -> selectedNames.addAll(ps) }
        }

        arguments?.let {
            val text = it.getString("positive")
            text?.let { t -> binding.buttonSave.text = t }
        }
        arguments?.let {
            // A missing key reads as false, which keeps the default button colours.
            val color = it.getBoolean("positive_button_color")
            context?.let { f ->
                if (color)
                {
                    binding.buttonSave.setBackgroundColor(
                        f.getColorCompat(
                            R.color.colorYellow
                        )
                    )
                    binding.buttonSave.setTextColor(Color.BLACK)
                }
            }

        }


        arguments?.let {
            val title = it.getString("title")
            title?.let { t -> binding.titleText.text = t }
        }
        binding.buttonSave.isEnabled = selectedNames.size >= minSelected
        binding.epoxyList.setOnTouchListener { view, motionEvent -> onTouch(view, motionEvent) }
        setupList()
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the custom
        // bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
