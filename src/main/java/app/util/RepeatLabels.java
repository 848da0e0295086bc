/*
 * Turns a RepeatMode and an event's start date into a localized label.
 */
package app.util;

import android.content.Context;

import com.muehlemann.evveria.app.R;

import java.util.Locale;

import app.recurrence2.RepeatMode;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.ZonedDateTime;

public class RepeatLabels {
    /**
     * WEEKLY uses the start date's full weekday name in the default locale, MONTHLY its ordinal
     * day such as "3rd", and YEARLY its day and month name. DAILY has a fixed label, and every
     * other mode gets the "never" string.
     */
    public static String getRepeatLabel(Context context, RepeatMode repeat, ZonedDateTime startDate) {
        switch (repeat) {
            case DAILY:
                return context.getString(R.string.Text_label_Daily);
            case WEEKLY:
                return context.getString(R.string.repeat_weekly_on, startDate.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()));
            case MONTHLY:
                return context.getString(R.string.repeat_monthly_on, DateUtils.formatOrdinalDay(startDate));
            case YEARLY:
                return context.getString(R.string.repeat_annually_on, DateUtils.formatDate("d MMMM", startDate));
            default:
                return context.getString(R.string.never);
        }
    }
}
