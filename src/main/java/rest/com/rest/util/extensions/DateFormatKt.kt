package rest.com.rest.util.extensions

import app.log.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses a date string as a [Date] using the provided [format].
 * [timezone] is used for the parsing the date.
 *
 * @return The parsed [Date] as a [Date], or null if it could not be parsed
 */
fun String.parseDate(format: String, timezone: String = AUSTRALIA_SYDNEY): Date? {
    // A new formatter is built on each call, so no instance is shared between threads. Locale.US
    // keeps month and day names in English whatever the device locale.
    val dateFormat = SimpleDateFormat(format, Locale.US).apply {
        // An unknown zone ID falls back to GMT rather than failing.
        this.timeZone = TimeZone.getTimeZone(timezone)
    }
    return try {
        // Parses from the start of the string and ignores trailing text. Only text that can't be
        // read from the start gives null.
        dateFormat.parse(this)
    } catch (e: ParseException) {
        Logger.logException("String as date", e)
        null
    }
}

/**
 * Formats a [Calendar] as a date [String] using the provided [format].
 * [timezone] is used for the format.
 *
 * @return The formatted object as a [String], or an empty string if it could not be formatted
 */
fun Calendar.formatCalendar(format: String, timezone: String = AUSTRALIA_SYDNEY): String {
    return this.time.formatDate(format, timezone)
}

/**
 * Formats a [Date] as a [String] using the provided [format].
 * [timezone] is used for the format.
 *
 * @return The formatted object as a [String], or an empty string if it could not be formatted
 */
fun Date.formatDate(format: String, timezone: String = AUSTRALIA_SYDNEY): String {
    val dateFormat = SimpleDateFormat(format, Locale.US).apply {
        this.timeZone = TimeZone.getTimeZone(timezone)
    }
    return try {
        // Gives an empty string instead of throwing if the value can't be formatted.
        dateFormat.format(this)
    } catch (e: IllegalArgumentException) {
        Logger.logException("Date as string", e)
        ""
    }
}

private const val AUSTRALIA_SYDNEY = "Australia/Sydney"
