/*
 * Declaration order carries meaning: stringsToList and valuesToList both map values() in that
 * order, so index i of one list matches index i of the other. enumOf maps back from the stored
 * number, e.g. 60 gives ONE_HOUR and 45 gives DO_NOT_NOTIFY.
 */
package com.evveria.app.data.event

import android.content.Context
import com.muehlemann.evveria.app.R

/**
 * When to remind of an event: value is what the server stores (minutes before the start; -1 means no
 * reminder), resId the label the reminder list shows, in this order.
 */
enum class ReminderValue(val value: Int, val resId: Int) {
    DO_NOT_NOTIFY(-1, R.string.reminder_none),
    AT_START(0, R.string.reminder_at_start),
    FIVE_MINUTES(5, R.string.reminder_5_minutes),
    TEN_MINUTES(10, R.string.reminder_10_minutes),
    FIFTEEN_MINUTES(15, R.string.reminder_15_minutes),
    THIRTY_MINUTES(30, R.string.reminder_30_minutes),
    ONE_HOUR(60, R.string.reminder_1_hour),
    ONE_DAY(1440, R.string.reminder_1_day);

    companion object {
        /** An unknown value is no reminder. */
        @JvmStatic
        fun enumOf(value: Int): ReminderValue = values().firstOrNull { it.value == value } ?: DO_NOT_NOTIFY

        /**
         * A null context yields empty labels, but the list still has one entry per reminder.
         */
        @JvmStatic
        fun stringsToList(context: Context?): List<String> = values().map { context?.getString(it.resId).orEmpty() }

        @JvmStatic
        fun valuesToList(): List<Int> = values().map { it.value }
    }
}
