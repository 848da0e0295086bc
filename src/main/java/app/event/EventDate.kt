package app.event

import datetime.DateTime
import datetime.ZoneOffset

/**
 * The default reads the clock per instance, so two default-built dates seldom compare equal.
 */
data class EventDate(
    val dateTime: DateTime = DateTime.now(),
    val offset: ZoneOffset = ZoneOffset.UTC,
)
