/*
 * Builds locale-aware date text and picker lists from Calendar values: formatted dates, full and
 * narrow weekday names, month names limited to a range, and inclusive lists of years. Every
 * formatter gets its locale from getLocale, so the text follows the device configuration's current
 * language. getMonthNamesInRange picks entries by index from getMonthNames, so that list must stay
 * in January-first order.
 */
package com.evdedex.lpdatepicker

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object CalendarHelper {

    /**
     * Uses the default time zone and locale; only the instant is set.
     */
    fun calendarFromMillis(millis: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = millis }

    fun formatDate(calendar: Calendar, pattern: String, context: Context): String {
        return SimpleDateFormat(pattern, getLocale(context)).format(calendar.time)
    }

    fun getWeekdayName(calendar: Calendar, context: Context): String {
        return SimpleDateFormat("EEEE", getLocale(context)).format(calendar.time)
    }

    fun getNarrowWeekdayNames(context: Context): List<String> {
        val days = mutableListOf<String>()
        val sdf = SimpleDateFormat("EEEEE", getLocale(context))
        val calendar = Calendar.getInstance()

        // The values 1 to 7 are Calendar.SUNDAY to Calendar.SATURDAY, so the list always starts
        // with Sunday, whatever the locale's first weekday is; pattern EEEEE gives the narrow
        // form.
        for (i in 0 until 7) {
            calendar[Calendar.DAY_OF_WEEK] =
                arrayOf(
                    1,
                    2,
                    3,
                    4,
                    5,
                    6,
                    7
                )[i] // Sunday to Saturday
            days.add(sdf.format(calendar.time))
        }
        return days
    }

    /**
     * Android 7.0 (API 24) and later hold a list of locales, whose first entry is the primary one;
     * older versions have only the single deprecated field.
     */
    fun getLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }

    fun getMonthNames(context: Context): List<String> {
        val months = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = Calendar.JANUARY
        for (i in 0..11) {
            months.add(getMonthName(calendar, context))
            calendar.add(Calendar.MONTH, 1)
        }
        return months
    }

    fun getMonthNamesInRange(
        fromCal: Calendar,
        toCal: Calendar,
        maxCal: Calendar,
        context: Context
    ): List<String> {
        // Example: from March 2025, to June 2026 and max 2025 give start 2 and end 11, so March to
        // December; if only to shares max's year, the list runs from January to to's month.
        val start = when {
            fromCal[Calendar.YEAR] == toCal[Calendar.YEAR] -> fromCal[Calendar.MONTH]
            fromCal[Calendar.YEAR] == maxCal[Calendar.YEAR] -> fromCal[Calendar.MONTH]
            else -> 0
        }
        val end = when {
            fromCal[Calendar.YEAR] == toCal[Calendar.YEAR] -> toCal[Calendar.MONTH]
            fromCal[Calendar.YEAR] == maxCal[Calendar.YEAR] -> 11
            toCal[Calendar.YEAR] == maxCal[Calendar.YEAR] -> toCal[Calendar.MONTH]
            else -> return getMonthNames(context)
        }
        val range = (start..end).toList()
        val names = arrayListOf<String>()
        val monthNames = getMonthNames(context)
        for (i in range)
            names.add(monthNames[i])
        return names
    }

    fun getMonthName(calendar: Calendar, context: Context): String {
        return SimpleDateFormat(
            "MMMM", getLocale(context)
        ).format(calendar.time)
    }

    fun getYearsInRange(fromCal: Calendar, toCal: Calendar): List<Int> {
        val years = ArrayList<Int>()
        // Includes both years; the list is empty when from's year is after to's.
        for (year in fromCal[Calendar.YEAR]..toCal[Calendar.YEAR]) {
            years.add(year)
        }
        return years
    }
}
