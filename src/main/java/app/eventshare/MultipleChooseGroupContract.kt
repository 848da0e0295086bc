/*
 * Launches MultipleChooseGroupActivity for one event and turns its result into a Boolean. The
 * event id and the isSeria flag go in as extras. Only RESULT_OK counts as success, and the result
 * intent is ignored.
 */
package app.eventshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evveria.app.ui.group.choosegroup.multiple.MultipleChooseGroupActivity
import androidx.activity.result.contract.ActivityResultContract

class MultipleChooseGroupContract : ActivityResultContract<MultipleChooseGroupParams, Boolean>() {

    /**
     * Any code other than RESULT_OK, cancel included, gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK

    override fun createIntent(context: Context, params: MultipleChooseGroupParams): Intent {
        return Intent(context, MultipleChooseGroupActivity::class.java).apply {
            putExtra("event_id", params.eventId)
            // The flag is stored as a Boolean under "event_type", so the activity must read a
            // boolean from that key.
            putExtra("event_type", params.isSeria)
        }
    }

}
