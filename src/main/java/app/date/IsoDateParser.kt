package app.date

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object IsoDateParser {
	/**
	 * Parses a date in the form yyyy-MM-dd'T'HH:mm:ssZ; returns null below API 26.
	 */
	fun parse(isoDate: String): ZonedDateTime? {
		// java.time needs API 26, so older devices always get null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
			// Throws DateTimeParseException on mismatch. Z expects an offset such as +0100, not a
			// literal Z.
			return ZonedDateTime.parse(isoDate, formatter)
		}

		return null
	}
}
