/*
 * Turns the stored HistoricalDataEntry into display values: the opening balance and the change as
 * US-dollar strings, a drawable chosen by the sign of the change, and a year label. Call setEntry
 * first, because every method reads the entry, which starts as INVALID.
 */
package rest.com.rest.balance.views

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import rest.com.rest.BasePresenter
import rest.com.rest.R
import rest.com.rest.balance.model.HistoricalDataEntry

class ExtendedPresenter : BasePresenter<ExtendedPresenter.PresenterView>() {

    private var entry = HistoricalDataEntry.INVALID

    interface PresenterView {
    }

    fun formatOpeningBalance(): String {
        return String.format(Locale.US, "$%,.2f", entry.openingBalance)
    }

    fun getBalanceColor(): Int {
        val difference = entry.balance - entry.openingBalance
        return if (difference < 0) R.drawable.cylinder_column_fern else R.drawable.cylinder_column_ocean_blue
    }

    fun formatDifference(): String {
        // The minus sign goes before the dollar symbol, so a change of -1234.5 becomes
        // "-$1,234.50". A change of zero takes the plain format.
        var difference = entry.balance - entry.openingBalance
        val format = if (difference < 0) {
            difference *= -1.0
            "-$%,.2f"
        } else {
            "$%,.2f"
        }

        return String.format(Locale.US, format, difference)
    }

    fun getYearLabel(calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))): String {
        // The current year and month must be read here, because the next statements overwrite the
        // caller's calendar with the entry date.
        val currentYear = calendar.get(Calendar.YEAR).toString()
        val currentMonth = calendar.get(Calendar.MONTH)
        calendar.time = entry.date
        val otherYear = calendar.get(Calendar.YEAR).toString()
        val otherMonth = calendar.get(Calendar.MONTH)
        // MONTH is zero-based, so 6 is July. An entry from the current year keeps its own year
        // only if it or today falls in July or later. Any other entry gets the year before it:
        // with today and the entry both in March 2024, the label is "2023".
        return if (otherYear == currentYear && (otherYear != currentYear || currentMonth >= 6 || otherMonth >= 6)) otherYear else "${otherYear.toInt() - 1}"
    }

    fun setEntry(entry: HistoricalDataEntry) {
        this.entry = entry
    }

}
