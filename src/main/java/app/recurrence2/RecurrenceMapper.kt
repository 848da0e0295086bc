/*
 * Maps a repeat mode to its RFC 5545 frequency; any other mode gives null.
 */
package app.recurrence2

import org.dmfs.rfc5545.recur.Freq

fun RepeatMode.toFrequency(): Freq? = when(this){
    RepeatMode.DAILY -> Freq.DAILY
    RepeatMode.WEEKLY -> Freq.WEEKLY
    RepeatMode.MONTHLY -> Freq.MONTHLY
    RepeatMode.YEARLY -> Freq.YEARLY
    else -> null
}
