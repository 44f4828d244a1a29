/*
 * Computes the start and end of a year running from 1 July to 30 June, as Calendar values in the
 * Australia/Sydney time zone. It also reformats date strings through parseDate and formatDate.
 * Each boundary function starts from the current moment, steps back a year when the month is
 * before July, then pins the day and month. Time-of-day fields keep their current values.
 */
package rest.com.rest.util.extensions

import java.util.Calendar
import java.util.TimeZone

object FinancialYear {
    fun convertDateFormat(value: String, currentFormat: String, expectedFormat: String, timezone: String = "Australia/Sydney"): String {

            // Returns "" when the value cannot be parsed.
            return value.parseDate(currentFormat)?.formatDate(expectedFormat, timezone) ?: ""

    }

    fun getFinancialYearEndDate(): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))

        // Year end date
        if (calendar.get(Calendar.MONTH) < Calendar.JULY) {
            // In March of year Y this gives 30 June of Y-1. In August of Y it gives 30 June of Y.
            calendar.add(Calendar.YEAR, - 1)
        }

        calendar.set(Calendar.DATE, 30)
        calendar.set(Calendar.MONTH, Calendar.JUNE)

        return calendar
    }

    fun getPreviousFinancialYearStartDate(): Calendar {
        val calendar = getFinancialYearStartDate()

        // This is exactly one year before the current start.
        calendar.add(Calendar.YEAR, - 1)

        return calendar
    }


    fun getFinancialYearStartDate(): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))

        // Year start date
        if (calendar.get(Calendar.MONTH) < Calendar.JULY) {
            // In March of year Y this gives 1 July of Y-1. In August of Y it gives 1 July of Y.
            calendar.add(Calendar.YEAR, - 1)
        }

        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.MONTH, Calendar.JULY)

        return calendar
    }

    fun getPreviousYearCalendar(timezone: String = "Australia/Sydney" ): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone))

        // Returns the current moment one year earlier, in the given zone.
        calendar.add(Calendar.YEAR, - 1)

        return calendar
    }
}
