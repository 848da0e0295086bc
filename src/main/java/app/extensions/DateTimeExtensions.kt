package app.extensions

import android.util.Log
import app.util.DateUtils
import java.util.Date
import uo.h_2
import uo.u_2

fun u_2.withDate(year: Int, month: Int, day: Int, monthOffset: Int = 1): u_2 {

    Log.d("dayOfMonth", "setupDay " + day)
    Log.d("month", "setupDay " + month)

    // month is shifted by monthOffset before use, so month 4 becomes 5 with the default. The
    // receiver contributes only Q() and R().
    val dateTime = u_2.b0(h_2.a0(year, month + monthOffset, day, Q(), R()), DateUtils.getDefaultZone())

    return dateTime
}

fun u_2.withTimeOfDayFromNextHour(): u_2 {

    // Built from u_2.Z(), not from the receiver; only its Q() and R() are used below.
    val dateTimeRoundedToNextHour: u_2 = u_2.Z().plusOneHour()

    // V(), S() and O() are kept from the receiver.
    return u_2.b0(h_2.c0(V(), S(), O(), dateTimeRoundedToNextHour.Q(), dateTimeRoundedToNextHour.R()), DateUtils.getDefaultZone())
}

fun u_2.withTime(hour: Int, minute: Int): u_2 {

    val dateTime = u_2.b0(h_2.c0(V(), S(), O(), hour, minute), DateUtils.getDefaultZone())

    return dateTime
}

fun u_2.plusOneHour(): u_2 {

    // The minute part is set to 0 before l0(1L) is applied.
    val dateTimeRoundedToHour = u_2.b0(h_2.c0(V(), S(), O(), Q(), 0), DateUtils.getDefaultZone())

    return dateTimeRoundedToHour.l0(1L)
}

fun u_2.toDate(): Date {
    // Date expects milliseconds since the epoch
    return Date(this.toEpochSecond() * 1000)
}
