/*
 * Carries the recurrence editor's input and output. The rule and the event's span go in as extras,
 * and the span is converted from seconds to milliseconds by multiplying by 1000, so a start of
 * 1,000 s is sent as 1,000,000. The edited rule comes back under the same "rule" key it was sent
 * with.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evveria.app.ui.events.recurring.custom.CustomRecurrenceActivity

/** The rule to edit (null for a new one) and the event's start and end in epoch seconds. */
data class RRuleResult(val recurrenceRule: String?, val startEpochSecond: Long, val endEpochSecond: Long)

/**
 * A second name for the same data class.
 */
typealias RecurrencePickerInput = RRuleResult

/** Opens the custom repeat editor; gives the RRULE text, or null when it was left unsaved. */
class PickRecurrenceContract : ActivityResultContract<RRuleResult, String?>() {

    // The editor reads the start and end as epoch milliseconds.
    override fun createIntent(context: Context, input: RRuleResult): Intent =
        Intent(context, CustomRecurrenceActivity::class.java)
            .putExtra("rule", input.recurrenceRule)
            .putExtra("repeat_start", input.startEpochSecond * 1000)
            .putExtra("date_end", input.endEpochSecond * 1000)

    /**
     * Only RESULT_OK returns the edited rule; a cancel, or a result without the extra, returns
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("rule") else null
}

typealias RRulePickContract = PickRecurrenceContract
