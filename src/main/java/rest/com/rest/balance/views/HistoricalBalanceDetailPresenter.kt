/*
 * Formats one entry for the balance detail view: the balance in US dollars, the bar fill ratio,
 * and a period label. The stored entry starts as INVALID, so setEntry must run first.
 */
package rest.com.rest.balance.views

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import rest.com.rest.BasePresenter
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.balance.model.HistoricalDataEntry

class HistoricalBalanceDetailPresenter(private val kentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()) : BasePresenter<HistoricalBalanceDetailPresenter.PresenterView>() {

    private var entry = HistoricalDataEntry.INVALID

    interface PresenterView {
    }

    fun formatBalance(): String {
        return String.format(Locale.US, "$%,.2f", entry.balance)
    }

    fun getFillFraction(): Float {
        // The expression reduces to balance / max. A balance of 50 with a max of 200 gives 0.25.
        return (1 - (entry.max - entry.balance) / entry.max).toFloat()
    }

    fun getPeriodLabel(calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))): String {
        val currentYear = calendar.get(Calendar.YEAR).toString()
        val currentMonth = calendar.get(Calendar.MONTH)
        calendar.time = entry.date
        val otherYear = calendar.get(Calendar.YEAR).toString()
        val otherMonth = calendar.get(Calendar.MONTH)
        val otherLabel = otherYear.substring(otherYear.length - 2, otherYear.length)
        // Same-year entries show "Current" when today is January to June or the entry is July or
        // later. Other entries get a two-year label: an entry from 2023 gives "2022-23".
        return if (otherYear == currentYear && (otherYear != currentYear || currentMonth <= 5 || otherMonth >= 6)) "Current" else "${otherYear.toInt() - 1}-$otherLabel"
    }

    fun setEntry(entry: HistoricalDataEntry) {
        this.entry = entry
    }

}
