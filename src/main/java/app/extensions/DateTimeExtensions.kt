package app.extensions

import android.util.Log
import app.util.DateUtils
import java.util.Date
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.withDate(year: Int, month: Int, day: Int, monthOffset: Int = 1): ZonedDateTime {

    Log.d("dayOfMonth", "setupDay " + day)
    Log.d("month", "setupDay " + month)

    // month is shifted by monthOffset before use, so month 4 becomes 5 with the default. The
    // receiver contributes only hour and minute.
    val dateTime = ZonedDateTime.of(LocalDateTime.of(year, month + monthOffset, day, hour, minute), DateUtils.getDefaultZone())

    return dateTime
}

fun ZonedDateTime.withTimeOfDayFromNextHour(): ZonedDateTime {

    // Built from ZonedDateTime.now(), not from the receiver; only its hour and minute are used below.
    val dateTimeRoundedToNextHour: ZonedDateTime = ZonedDateTime.now().plusOneHour()

    // year, monthValue and dayOfMonth are kept from the receiver.
    return ZonedDateTime.of(LocalDateTime.of(year, monthValue, dayOfMonth, dateTimeRoundedToNextHour.hour, dateTimeRoundedToNextHour.minute), DateUtils.getDefaultZone())
}

fun ZonedDateTime.withTime(hour: Int, minute: Int): ZonedDateTime {

    val dateTime = ZonedDateTime.of(LocalDateTime.of(year, monthValue, dayOfMonth, hour, minute), DateUtils.getDefaultZone())

    return dateTime
}

fun ZonedDateTime.plusOneHour(): ZonedDateTime {

    // The minute part is set to 0 before l0(1L) is applied.
    val dateTimeRoundedToHour = ZonedDateTime.of(LocalDateTime.of(year, monthValue, dayOfMonth, hour, 0), DateUtils.getDefaultZone())

    return dateTimeRoundedToHour.plusHours(1L)
}

fun ZonedDateTime.toDate(): Date {
    // Date expects milliseconds since the epoch
    return Date(this.toEpochSecond() * 1000)
}
