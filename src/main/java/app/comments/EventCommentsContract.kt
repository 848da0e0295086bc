/*
 * Launches EventCommentsActivity with the event id in the "event_id" extra and reports whether
 * that activity finished with RESULT_OK.
 */
package app.comments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evveria.app.ui.events.comments.EventCommentsActivity

class EventCommentsContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(
        context: Context,
        event: String
    ): Intent = Intent(context, EventCommentsActivity::class.java).apply {
        putExtra("event_id", event)
    }

    /**
     * Any other result code, including a cancel, gives false, and the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == RESULT_OK
}
