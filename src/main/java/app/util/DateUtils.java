/*
 * Converts strings, epoch values and local fields into threetenbp ZonedDateTime values and builds
 * readable date text; every ZonedDateTime it returns is in the device's default zone. parseAnyDate
 * is the main parser: it tries several ISO-style layouts in turn, and formatIsoString and getDate
 * reuse it. The comparison helpers look only at the calendar date or only at the time of day.
 * getTimeAgo and describeTimeSpan turn a gap into a plural resource string, stepping down from
 * days to hours to minutes until the count is non-zero.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.ChronoUnit;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;

public class DateUtils {

    /**
     * Parses a timestamp with seconds and a trailing offset in pattern letter X form, then moves
     * it to the device zone while keeping the same instant.
     */
    private static ZonedDateTime parseOffsetDateTime(String s) {
        return ZonedDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")).withZoneSameInstant(getDefaultZone());
    }

    /**
     * Returns whole units, truncated toward zero and negative when finish is before start; for
     * example, 90 minutes apart in HOURS gives 1. Any exception, such as an unsupported unit,
     * yields 0.
     */
    public static long unitsBetween(ZonedDateTime startDate, ZonedDateTime finishDate, ChronoUnit unit){
        try {
            return unit.between(startDate, finishDate);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Accepts only a date with no time part and returns the start of that day in the system zone;
     * a time part makes the parse throw.
     */
    public static ZonedDateTime parseDate(String isoDateString) {
        return LocalDate.parse(isoDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay(ZoneId.systemDefault());
    }

    /**
     * Parses the input through parseAnyDate, so any layout it accepts works, and formats the
     * result in the device zone.
     */
    public static String formatIsoString(String formatString, String isoDateString) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatString);
        return formatter.format(parseAnyDate(isoDateString));
    }

    /**
     * Returns an empty string for a null date, or when the pattern is invalid or can't be applied;
     * the exception is only logged.
     */
    public static String formatDate(String formatString, ZonedDateTime date) {
        String dateTime = "";
        if (date != null) {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatString).withLocale(Locale.getDefault());
                dateTime = formatter.format(date);
            } catch (Exception ignored) {
                Log.d("date", "CellPressed " + ignored.getMessage());
            }
        }
        return dateTime;
    }

    /**
     * A failed format leaves an empty string. Every occurrence of toRemove is then stripped from
     * the formatted text.
     */
    public static String formatDateRemoving(String formatString, ZonedDateTime date, String toRemove) {
        String dateTime = "";
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatString);
            dateTime = formatter.format(date);
        } catch (Exception ignored) {
            Log.d("date", "CellPressed " + ignored.getMessage());
        }
        if (dateTime.contains(toRemove)) {
            dateTime = dateTime.replace(toRemove, "");
        }
        return dateTime;
    }

    /**
     * Uses the locale's own date layout at the given style. The ISO chronology is forced so the
     * date isn't rendered in a locale-specific calendar system.
     */
    public static String formatLocalized(ZonedDateTime date, FormatStyle format) {
        String dateTime = "";
        if (date != null) {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(format).withLocale(Locale.getDefault()).withChronology(org.threeten.bp.chrono.IsoChronology.INSTANCE);
                dateTime = formatter.format(date);
            } catch (Exception ignored) {
                Log.d("date", "CellPressed " + ignored.getMessage());
            }
        }
        return dateTime;
    }

    /**
     * Maps month 1–12 to the zero-based index 0–11, the same as getMonthValue() - 1; for example,
     * March gives 2.
     */
    public static int getMonthIndex(ZonedDateTime date) {
        int monthValue = 0;
        switch (date.getMonthValue()) {
            case 1: {
                monthValue = 0;
                break;
            }
            case 2: {
                monthValue = 1;
                break;
            }
            case 3: {
                monthValue = 2;
                break;
            }
            case 4: {
                monthValue = 3;
                break;
            }
            case 5: {
                monthValue = 4;
                break;
            }
            case 6: {
                monthValue = 5;
                break;
            }
            case 7: {
                monthValue = 6;
                break;
            }
            case 8: {
                monthValue = 7;
                break;
            }
            case 9: {
                monthValue = 8;
                break;
            }
            case 10: {
                monthValue = 9;
                break;
            }
            case 11: {
                monthValue = 10;
                break;
            }
            case 12: {
                monthValue = 11;
                break;
            }
        }
        return monthValue;
    }


    /**
     * Invalid combinations, such as day 31 of a 30-day month, are reported to Crashlytics and give
     * null, so callers must handle null. createDateTime lets the same exception propagate instead.
     */
    public static ZonedDateTime createDate(int year, int month, int day) {
        try {
            return ZonedDateTime.of(LocalDateTime.of(year, month, day, 0, 0), getDefaultZone());
        } catch (Exception ignored) {
            FirebaseCrashlytics.getInstance().recordException(ignored);
            return null;
        }
    }


    public static ZonedDateTime createDateTime(int year, int month, int day, int hour, int minute) {
        return ZonedDateTime.of(LocalDateTime.of(year, month, day, hour, minute), getDefaultZone());
    }

    public static ZoneId getDefaultZone() {
        return ZoneId.systemDefault();
    }

    /**
     * Tries four layouts in order and keeps the first that parses: a full ISO zoned timestamp, a
     * timestamp with seconds and an X offset, a bare date at start of day, then a timestamp with
     * minutes only and an XXXX offset. Failures are logged and swallowed. Empty input, or no
     * layout matching, returns null, so callers must check the result.
     */
    public static ZonedDateTime parseAnyDate(String isoDateString) {
        Log.d("isoDateString ", "ignored.getMessage " + isoDateString);
        ZonedDateTime date = null;
        if (TextUtils.isEmpty(isoDateString)){
            return null;
        }

        try {
            date = ZonedDateTime.parse(isoDateString).withZoneSameInstant(getDefaultZone());
        } catch (Exception ignored) {
            Log.d("parse ", "ignored.getMessage " + ignored.getMessage());

        }

        if (date == null){
            try {
                date = parseOffsetDateTime(isoDateString);
            } catch (Exception ignored) {
                Log.d("parse ", "ignored.getMessage " + ignored.getMessage());
            }
        }

        if (date == null) {
            try {
                date = DateUtils.parseDate(isoDateString);
            } catch (Exception ignored) {
                Log.d("parse ", "ignored.getMessage " + ignored.getMessage());
            }
        }

        if (date == null) {
            try {
            date = DateUtils.parseDateWithPattern(isoDateString, "yyyy-MM-dd'T'HH:mmXXXX");
            } catch (Exception ignored) {
                Log.d("parse ", "ignored.getMessage " + ignored.getMessage());
            }
        }
        return date;
    }

    /**
     * Empty input gives null, but a string that doesn't match the pattern throws, unlike
     * parseAnyDate.
     */
    public static ZonedDateTime parseDateWithPattern(String isoDateString, String format) {
        if (TextUtils.isEmpty(isoDateString)){
            return null;
        }
        return ZonedDateTime.parse(isoDateString, DateTimeFormatter.ofPattern(format)).withZoneSameInstant(getDefaultZone());
    }

    /** parseAnyDate under the name the event screens call it by. */
    public static ZonedDateTime getDate(String isoDateString) {
        return parseAnyDate(isoDateString);
    }

    /** toZonedDateTime under the name the event screens call it by. */
    public static ZonedDateTime getDate(LocalDateTime dateTime) {
        return toZonedDateTime(dateTime);
    }

    /**
     * Treats the local fields as wall-clock time in the device zone.
     */
    public static ZonedDateTime toZonedDateTime(LocalDateTime dateTime) {
        return ZonedDateTime.of(dateTime, getDefaultZone());
    }

    /**
     * Compares calendar dates only, so two times on the same day are neither before nor after each
     * other.
     */
    public static boolean isDateBefore(ZonedDateTime startDate, ZonedDateTime finishDate) {
        return startDate.toLocalDate().isBefore(finishDate.toLocalDate());
    }

    public static boolean isDateAfter(ZonedDateTime startDate, ZonedDateTime finishDate) {
        return startDate.toLocalDate().isAfter(finishDate.toLocalDate());
    }

    /**
     * Compares time of day only and ignores the date: 23:00 on one day is not before 08:00 on the
     * next.
     */
    public static boolean isTimeBefore(ZonedDateTime start, ZonedDateTime finish) {
        return start.toLocalTime().isBefore(finish.toLocalTime());
    }

    /**
     * Equal when both dates format to the same dd.MM.yyyy text, which makes this a calendar-date
     * check in each value's own zone.
     */
    public static boolean isSameDayFormatted(ZonedDateTime start, ZonedDateTime finish) {
        return formatDate("dd.MM.yyyy", start).equals(formatDate("dd.MM.yyyy", finish));
    }

    /**
     * Measures from now in the device zone and uses the absolute gap, so past and future starts
     * read the same. A zero count steps down DAYS to HOURS to MINUTES; a zero at MINUTES, or at
     * any unit without a smaller one, returns the "just" string. Example: a start 30 minutes ago
     * with DAYS gives 0 days, then 0 hours, then the min plural with 30.
     */
    public static String getTimeAgo(Context context, ZonedDateTime startDate, ChronoUnit unit) {

        ZonedDateTime finishDate = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.now(), getDefaultZone()), getDefaultZone());

        long value = Math.abs(DateUtils.unitsBetween(startDate, finishDate, unit));
        Log.d("startDate", "getDateAgo " + startDate);
        Log.d("endDate", "getDateAgo " + finishDate);
        Log.d("value", "getDateAgo " + value);
        Log.d("unit", "getDateAgo " + unit);
        if (value > 0){
            return context.getResources().getQuantityString(getPluralRes(unit), (int) value, String.valueOf(value));
        } else {
            ChronoUnit next = getSmallerUnit(unit);
            Log.d("next", "getDateAgo " + next);
            if (next != null){
                return getTimeAgo(context, startDate, next);
            } else {
                return context.getResources().getString(R.string.just);
            }
        }
    }

    public static long countUnitsBetween(ChronoUnit unit, ZonedDateTime start, ZonedDateTime end) {
        return DateUtils.unitsBetween(start, end, unit);
    }

    /**
     * Works like getTimeAgo, but between two given dates and without the absolute value. A finish
     * before start gives a negative count, which is treated like zero at every step and ends at
     * the "just" string.
     */
    public static String describeTimeSpan(ChronoUnit unit, ZonedDateTime startDate, ZonedDateTime finishDate, Context context) {
        long value = DateUtils.unitsBetween(startDate, finishDate, unit);
        if (value > 0){
            return context.getResources().getQuantityString(getPluralRes(unit), (int) value, String.valueOf(value));
        } else {
            ChronoUnit next = getSmallerUnit(unit);
            if (next != null){
                return describeTimeSpan(next, startDate, finishDate, context);
            } else {
                return context.getResources().getString(R.string.just);
            }
        }
    }

    /**
     * Only DAYS and HOURS have a smaller unit here; every other unit ends the step-down.
     */
    private static ChronoUnit getSmallerUnit(ChronoUnit unit) {
        switch (unit) {
            case HOURS: return ChronoUnit.MINUTES;
            case DAYS: return ChronoUnit.HOURS;
            case MINUTES: return null;
            default: return null;
        }
    }

    /**
     * Plural resources exist only for MINUTES, HOURS, DAYS and SECONDS; any other unit maps to -1.
     */
    private static int getPluralRes(ChronoUnit unit) {
        switch (unit) {
            case MINUTES: return R.plurals.min;
            case HOURS: return R.plurals.hours;
            case DAYS: return R.plurals.day;
            case SECONDS: return R.plurals.sec;
            default: return -1;
        }
    }

    /**
     * Takes seconds since the epoch; fromEpochMillis takes milliseconds, so mixing them up shifts
     * the instant by a factor of 1000.
     */
    public static ZonedDateTime fromEpochSeconds(long postTime) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(postTime), getDefaultZone());
    }

    public static ZonedDateTime fromEpochMillis(long postTime) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(postTime), getDefaultZone());
    }

    /**
     * Returns midnight at the start of the current day in the device zone.
     */
    public static  ZonedDateTime getStartOfToday() {
        return DateUtils.createDateTime(ZonedDateTime.now().getYear(), ZonedDateTime.now().getMonthValue(), ZonedDateTime.now().getDayOfMonth(),  0, 0);
    }

    /**
     * A null on either side gives false; otherwise it compares calendar dates, each in its own
     * zone, ignoring the time.
     */
    public static boolean isSameDate(ZonedDateTime date0, ZonedDateTime date1) {
        if (date0 == null) return false;
        if (date1 == null) return false;

        return date0.toLocalDate().isEqual(date1.toLocalDate());
    }

    /**
     * Text in single quotes is literal in the pattern, so day 22 formats as "22nd" and day 3 as
     * "3rd".
     */
    public static String formatOrdinalDay(ZonedDateTime date) {
        String format;
        int day = date.getDayOfMonth();
        // 11th, 12th and 13th take "th" despite their last digit
        switch (day >= 11 && day <= 13 ? 0 : day % 10) {
            case 1:
                format = "d'st'";
                break;
            case 2:
                format = "d'nd'";
                break;
            case 3:
                format = "d'rd'";
                break;
            default:
                format = "d'th'";
                break;
        }
        return formatDate(format, date);
    }


}
