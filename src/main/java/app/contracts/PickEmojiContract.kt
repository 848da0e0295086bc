/*
 * Maps the emoji picker's activity result to a string. The input string is never put into the
 * intent, and the emoji is read from the "unicode" extra.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evveria.app.ui.emoji.EmojiActivity

/** Opens the emoji picker; gives the chosen emoji, or null when it was left without one. */
class PickEmojiContract : ActivityResultContract<String, String?>() {

    override fun createIntent(context: Context, input: String): Intent = Intent(context, EmojiActivity::class.java)

    /**
     * Any result other than RESULT_OK, or an OK result without the extra, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("unicode") else null
}

typealias EmojiPickContract = PickEmojiContract
