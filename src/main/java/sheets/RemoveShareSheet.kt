/*
 * Bottom sheet whose four buttons share one click handler: three post a ShareValue on
 * removeValueLive, and every tap closes the sheet. The content view is inflated and bound in
 * setupDialog rather than onCreateView. The custom theme is applied in onCreate, before the dialog
 * exists.
 */
package sheets

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.tour.SingleLiveEvent
import app.ui.binding.UnshareEventSheetBinding
import com.evveria.app.data.event.model.ShareValue
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.muehlemann.evveria.app.R

/**
 * Asks from which events of a series a family member is taken off: this one, the future ones or
 * all. The answer goes to removeValueLive; cancel or a dismissal answers nothing.
 */
class RemoveShareSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Each instance has its own event, so callers must observe the instance they show.
     */
    val removeValueLive = SingleLiveEvent<ShareValue>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.layout_bottom_sheet_unshare_event, null)
        val binding = UnshareEventSheetBinding.bind(contentView)
        dialog.setContentView(contentView)
        binding.buttonFromThisEventOnly.setOnClickListener(this)
        binding.buttonFromFutureEvents.setOnClickListener(this)
        binding.buttonFromAllEvents.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The cancel button's id matches no branch, so it posts nothing; the value is set
            // before dismiss, so the answer goes out as the sheet closes.
            R.id.button_from_this_event_only -> removeValueLive.value = ShareValue.THIS_EVENT_ONLY
            R.id.button_from_future_events -> removeValueLive.value = ShareValue.FUTURE_EVENTS
            R.id.button_from_all_events -> removeValueLive.value = ShareValue.ALL_EVENTS
        }
        dismiss()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write RemoveShareSheet.newInstance().
         */
        @JvmStatic
        fun newInstance() = RemoveShareSheet()
    }
}
