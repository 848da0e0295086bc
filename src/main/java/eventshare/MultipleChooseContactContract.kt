/*
 * Starts the multiple-contact chooser for an event, passing the event id and the isSeria flag as
 * extras. The result is true only when the chooser finishes with RESULT_OK.
 */
package eventshare

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivity

import androidx.activity.result.contract.ActivityResultContract

class MultipleChooseContactContract : ActivityResultContract<MultipleChooseContactsParams, Boolean>() {

    override fun createIntent(context: Context, input: MultipleChooseContactsParams): Intent {
        val intent = Intent(context, MultipleChooseContactActivity::class.java)
        intent.putExtra("event_id", input.eventId)
        intent.putExtra("event_type", input.isSeria)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Cancellation or any other result code gives false. The returned intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
