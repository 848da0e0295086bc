/*
 * getMode sorts a lib-recur RecurrenceRule into a RepeatMode, and toText composes the rule's
 * readable text from plural and string resources; the other functions are aliases of these two.
 * toWeekday and toDayOfWeek map between lib-recur weekdays, which start at Sunday, and threeten's
 * ISO days, Monday 1 to Sunday 7.
 */
package app.recurrence2

import android.content.Context
import app.util.DateUtils
import com.muehlemann.evveria.app.R
import org.dmfs.rfc5545.Weekday
import org.dmfs.rfc5545.recur.Freq
import org.dmfs.rfc5545.recur.RecurrenceRule
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * RRULE helpers around lib-recur: which RepeatMode a rule is, and a readable text for a custom
 * rule ("Every 2 weeks on Monday, Friday, 5 times").
 */
object RRuleModeConverter {

    /**
     * A bare frequency (interval 1, no days, no end) is one of the simple modes; anything more is
     * CUSTOM.
     */
    @JvmStatic
    fun getMode(rule: RecurrenceRule): RepeatMode {
        // FREQ=WEEKLY alone gives WEEKLY, while adding INTERVAL=2, COUNT=5, an UNTIL, BYDAY or
        // BYMONTHDAY makes it CUSTOM. Frequencies such as HOURLY are CUSTOM even when bare.
        val simple = rule.interval == 1 && rule.count == null && rule.until == null &&
            rule.byDayPart.isNullOrEmpty() && rule.getByPart(RecurrenceRule.Part.BYMONTHDAY).isNullOrEmpty()
        if (!simple) return RepeatMode.CUSTOM
        return when (rule.freq) {
            Freq.DAILY -> RepeatMode.DAILY
            Freq.WEEKLY -> RepeatMode.WEEKLY
            Freq.MONTHLY -> RepeatMode.MONTHLY
            Freq.YEARLY -> RepeatMode.YEARLY
            else -> RepeatMode.CUSTOM
        }
    }

    @JvmStatic
    fun convertRRuleFreqToMode(rule: RecurrenceRule): RepeatMode = getMode(rule)

    /** withTime shows the time of an UNTIL end too. */
    @JvmStatic
    fun toText(context: Context, rule: RecurrenceRule, withTime: Boolean): String {
        // Any frequency that is not daily, weekly or monthly gets the yearly wording.
        val every = when (rule.freq) {
            Freq.DAILY -> R.plurals.rrule_every_day
            Freq.WEEKLY -> R.plurals.rrule_every_week
            Freq.MONTHLY -> R.plurals.rrule_every_month
            else -> R.plurals.rrule_every_year
        }
        // The interval is both the plural quantity and the format argument, so WEEKLY with
        // interval 2 picks the plural form for 2 weeks.
        var text = context.resources.getQuantityString(every, rule.interval, rule.interval)
        rule.byDayPart?.takeIf { it.isNotEmpty() }?.let { days ->
            val names = days.joinToString(", ") { day ->
                val name = toDayOfWeek(day.weekday).getDisplayName(TextStyle.FULL, Locale.getDefault())
                // Position 0 means every such weekday and shows the bare name; position 2 gives
                // "2. Monday" and -1 gives "-1. Monday".
                if (day.pos == 0) name else "${day.pos}. $name"
            }
            text = context.getString(R.string.rrule_on, text, names)
        }
        // With COUNT=5 the text so far is wrapped with 5 as the quantity. When a COUNT and an
        // UNTIL are both set, they are appended in that order.
        rule.count?.let { text = context.resources.getQuantityString(R.plurals.rrule_count, it, text, it) }
        // lib-recur's month is zero-based, hence the +1, and an all-day end is taken at midnight.
        rule.until?.let { until ->
            val date = DateUtils.createDateTime(until.year, until.month + 1, until.dayOfMonth,
                if (until.isAllDay) 0 else until.hours, if (until.isAllDay) 0 else until.minutes)
            // Only a timed end with withTime set shows hours and minutes; all-day ends, and any
            // end when withTime is false, show the date alone.
            val end = DateUtils.formatDate(if (withTime && !until.isAllDay) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy", date)
            text = context.getString(R.string.rrule_until, text, end)
        }
        return text
    }

    @JvmStatic
    fun describeRule(context: Context, rule: RecurrenceRule, withTime: Boolean): String = toText(context, rule, withTime)

    @JvmStatic
    fun getCustomText(context: Context?, rule: RecurrenceRule, withTime: Boolean): String? =
        context?.let { toText(it, rule, withTime) }

    @JvmStatic
    fun toWeekday(day: DayOfWeek): Weekday = Weekday.values()[(day.value % 7)]

    @JvmStatic
    fun toDayOfWeek(day: Weekday): DayOfWeek = DayOfWeek.of(if (day.ordinal == 0) 7 else day.ordinal)
}

/** The editors' name for [toFrequency]. */
object RecurrenceMapper {
    @JvmStatic
    fun toFrequency(mode: RepeatMode): Freq? = mode.toFrequency()
}
