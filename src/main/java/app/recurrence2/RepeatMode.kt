/*
 * enumOf matches on code rather than on declaration order, so saved codes stay valid if the
 * constants are reordered; enumOf(3) gives MONTHLY.
 */
package app.recurrence2

/**
 * How an event repeats. code is what ChooseTextView saves; rule carries the RRULE text of a CUSTOM
 * repeat.
 */
enum class RepeatMode(val code: Int) {
    NO_REPEAT(0),
    DAILY(1),
    WEEKLY(2),
    MONTHLY(3),
    YEARLY(4),
    CUSTOM(5);

    var rule: String? = null

    companion object {
        /** An unknown code is no repeat. */
        @JvmStatic
        fun enumOf(code: Int): RepeatMode = values().firstOrNull { it.code == code } ?: NO_REPEAT
    }
}
