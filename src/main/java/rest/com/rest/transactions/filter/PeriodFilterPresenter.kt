/*
 * Tracks which period filter the user has chosen, mapping radio-button ids to preset periods or to
 * a Custom period built from separately held start and end dates. Those dates are seeded from an
 * initial Custom filter and replaced by the date-picker callbacks, each of which rebuilds the
 * Custom filter and calls updateView to show or hide the custom section and enable Apply. apply
 * passes the current filter to the view and then to tracking.
 */
package rest.com.rest.transactions.filter

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import java.util.Calendar
import java.util.TimeZone
import rest.com.rest.R
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.tracking.TransactionsTracker
import rest.com.rest.transactions.tracking.TransactionsTrackerImpl

class PeriodFilterPresenter(
        private val view: PeriodFilterView,
        private var filter: PeriodFilter,
        private val eventTracking: TransactionsTracker = TransactionsTrackerImpl()
) {
    /**
     * Kept even when a preset is chosen, so returning to the custom button restores the dates
     * picked earlier.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    init {
        (filter as? PeriodFilter.Custom)?.let {
            startDate = it.start
            endDate = it.end
        }
    }

    /**
     * Day, month and year are fixed, while the time of day comes from the current clock in the
     * Sydney zone.
     */
    private fun createDefaultStart(): Calendar =
            now().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, Calendar.JULY)
                set(Calendar.YEAR, 2006)
            }

    fun now(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))

    fun getEndDateMinusOne(): Calendar {
        // Works on a clone so the stored end date is not moved: an end of 10/03 gives 09/03, and
        // no end gives yesterday.
        return (endDate?.clone() as? Calendar ?: now()).apply { add(Calendar.DATE, -1) }
    }

    fun getStartDatePlusOne(): Calendar {
        return (startDate?.clone() as? Calendar ?: createDefaultStart()).apply {
            add(Calendar.DATE, 1)
        }
    }

    fun getDefaultStart(): Calendar = createDefaultStart()

    @IdRes
    fun getSelectedButtonId(): Int = filter.selectedId

    fun showStartPicker() {
        val end = endDate ?: now()
        view.setStartPickerEnabled(true)
        view.showStartDatePicker(end) { year, month, dom -> onStartDateSet(year, month, dom) }
    }

    @VisibleForTesting
    fun onStartDateSet(year: Int, month: Int, dom: Int) {
        // Calendar months are zero-based, and the time of day stays at the current time because
        // only the date fields are set.
        startDate = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
                .apply { set(year, month, dom) }
        filter = PeriodFilter.Custom(startDate, endDate)
        updateView()
    }

    fun showEndPicker() {
        // With neither date chosen, the end picker is given yesterday through getEndDateMinusOne.
        val start = startDate ?: getEndDateMinusOne()
        view.setEndPickerEnabled(true)
        view.showEndDatePicker(start) { year, month, dom -> onEndDateSet(year, month, dom) }
    }

    @VisibleForTesting
    fun onEndDateSet(year: Int, month: Int, dom: Int) {
        endDate = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
                .apply { set(year, month, dom) }
        filter = PeriodFilter.Custom(startDate, endDate)
        updateView()
    }

    fun onPeriodSelected(@IdRes id: Int) {
        selectPeriodFilter(id)
        updateView()
    }

    private fun selectPeriodFilter(@IdRes id: Int) {
        filter = when (id) {
            R.id.lastTwelveMonthsBtn -> PeriodFilter.LastTwelveMonths
            R.id.currentFinancialYearBtn -> PeriodFilter.CurrentFinancialYear
            R.id.lastFinancialYearBtn -> PeriodFilter.LastFinancialYear
            // Any id outside these four throws, so every radio button on the screen must be listed
            // here.
            R.id.customPeriodBtn -> PeriodFilter.Custom(startDate, endDate)
            else -> throw RuntimeException("Unknown radio button Id")
        }
    }

    fun updateView() {
        (filter as? PeriodFilter.Custom)?.let {
            view.setCustomVisibility(VISIBLE)
            view.setStartDateText(it.getStart("dd/MM/yyyy"))
            view.setEndDateText(it.getEnd("dd/MM/yyyy"))
            // Apply follows the Custom filter's own validity check, while a preset always leaves
            // it enabled.
            view.setApplyEnabled(it.isValid())
        } ?: run {
            view.setCustomVisibility(GONE)
            view.setApplyEnabled(true)
        }
    }

    interface PeriodFilterView {
        fun setStartDateText(text: String)
        fun setEndDateText(text: String)
        fun setCustomVisibility(visibility: Int)
        fun setApplyEnabled(isEnabled: Boolean)
        fun applyPeriodFilter(filter: PeriodFilter)
        fun setEndPickerEnabled(enable: Boolean)
        fun showStartDatePicker(end: Calendar, dateSelection: (year: Int, month: Int, dom: Int) -> Unit)
        fun setStartPickerEnabled(enable: Boolean)
        fun showEndDatePicker(start: Calendar, dateSelection: (year: Int, month: Int, dom: Int) -> Unit)
    }

    fun apply() {
        view.applyPeriodFilter(filter)
        eventTracking.trackPeriodFilter(filter)
    }
}
