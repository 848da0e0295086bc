/*
 * Pairs a local date-time with a zone offset, defaulting to now and UTC.
 */
package app.event

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

data class EventDate(
    val dateTime: LocalDateTime = LocalDateTime.now(),
    val offset: ZoneOffset = ZoneOffset.UTC,
)
