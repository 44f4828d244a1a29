/*
 * Draws one month as rows of seven day cells and turns taps into either a one-day pick or a
 * two-tap range. The state is month (the first of a month at midnight), the optional visible and
 * selectable bounds, and startDate and endDate. Each setter that changes what is shown ends in
 * render, which rebuilds the whole grid from that state. Day taps go through onDayTapped, which
 * updates the selection, tells the RangeSelectionListener and renders again. The arrows go through
 * showMonth, which also tells the CalendarPageListener.
 */
package com.evdedex.lpdatepicker.calendar.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.evdedex.lpdatepicker.CalendarHelper
import com.evdedex.lpdatepicker.calendar.models.CalendarModels
import java.util.Calendar

/**
 * A month of days, Sunday first, from which one day or a range of days is picked. Days outside
 * the selectable range can't be tapped; the arrows above the grid show the month before or after.
 */
class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var startDate: Calendar? = null
        private set
    /**
     * Stays null between the first and second tap of a range; onDayTapped and isSelected use that
     * to recognise a half-made range.
     */
    var endDate: Calendar? = null
        private set

    private var month: Calendar = firstOfMonth(Calendar.getInstance())
    private var visibleStart: Calendar? = null
    private var visibleEnd: Calendar? = null
    private var selectableStart: Calendar? = null
    private var selectableEnd: Calendar? = null
    private var selectMode = CalendarModels.SelectMode.FREE_RANGE
    private var calendarListener: RangeSelectionListener? = null
    private var pageListener: CalendarPageListener? = null
    /**
     * Must be declared above init: Kotlin runs initializers in order, and init calls render, which
     * fills grid.
     */
    private val grid = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        val arrows = LinearLayout(context)
        arrows.addView(arrow("<") { showMonth(-1) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        arrows.addView(arrow(">") { showMonth(1) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrows)
        val titles = LinearLayout(context)
        for (name in CalendarHelper.getNarrowWeekdayNames(context)) {
            titles.addView(cell(name), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(titles)
        addView(grid)
        render()
    }

    private fun arrow(text: String, onClick: () -> Unit) = cell(text).apply { setOnClickListener { onClick() } }

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 16, 0, 16)
    }

    private fun dayOf(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun firstOfMonth(calendar: Calendar) = dayOf(calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }

    /**
     * Doesn't render; the bounds only take effect when an arrow is tapped. Both are cut to the
     * first of their month so showMonth compares month starts, e.g. a visible end of 20 May still
     * lets the view reach May.
     */
    fun setVisibleDateRange(start: Calendar, end: Calendar) {
        visibleStart = firstOfMonth(start)
        visibleEnd = firstOfMonth(end)
    }

    fun setSelectableDateRange(start: Calendar, end: Calendar) {
        selectableStart = dayOf(start)
        selectableEnd = dayOf(end)
        render()
    }

    fun setCurrentMonth(calendar: Calendar) {
        month = firstOfMonth(calendar)
        render()
    }

    fun setSelectMode(mode: CalendarModels.SelectMode) {
        selectMode = mode
        // The selection is cleared so a half-made range from one mode doesn't carry into the
        // other.
        startDate = null
        endDate = null
        render()
    }

    fun setCalendarListener(listener: RangeSelectionListener) {
        calendarListener = listener
    }

    fun setOnPageChangeListener(listener: CalendarPageListener) {
        pageListener = listener
    }

    private fun showMonth(offset: Int) {
        val next = (month.clone() as Calendar).apply { add(Calendar.MONTH, offset) }
        // A missing bound doesn't limit paging in that direction.
        if (visibleStart?.let { next.before(it) } == true || visibleEnd?.let { next.after(it) } == true) {
            return
        }
        month = next
        render()
        // The listener gets a copy, so changing it can't move this view's month.
        pageListener?.onPageChanged(month.clone() as Calendar)
    }

    /**
     * A null bound is open. Both bounds are inclusive, since only days strictly before the start
     * or after the end are refused.
     */
    private fun isSelectable(day: Calendar) =
        selectableStart?.let { day.before(it) } != true && selectableEnd?.let { day.after(it) } != true

    private fun isSelected(day: Calendar): Boolean {
        val start = startDate ?: return false
        // A start with no end counts as that one day.
        val end = endDate ?: start
        return !day.before(start) && !day.after(end)
    }

    private fun onDayTapped(day: Calendar) {
        val start = startDate
        if (selectMode == CalendarModels.SelectMode.SINGLE) {
            startDate = day
            endDate = day
            calendarListener?.onDateSelected(day)
            calendarListener?.onRangeSelected(day, day)
        } else if (start == null || endDate != null) {
            startDate = day
            endDate = null
            calendarListener?.onDateSelected(day)
        } else {
            // The two taps are put in order: tapping 10 March, then 5 March, gives 5 to 10 March.
            // Tapping the same day twice gives a one-day range.
            startDate = if (day.before(start)) day else start
            endDate = if (day.before(start)) start else day
            calendarListener?.onRangeSelected(startDate!!, endDate!!)
        }
        render()
    }

    private fun render() {
        grid.removeAllViews()
        val day = month.clone() as Calendar
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this steps back to the Sunday on or before the
        // 1st. A month starting on a Wednesday (4) moves back 3 days.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK))
        do {
            val week = LinearLayout(context)
            repeat(7) {
                val date = day.clone() as Calendar
                val inMonth = date.get(Calendar.MONTH) == month.get(Calendar.MONTH)
                // Cells from the neighbouring months stay blank and disabled but keep the columns
                // aligned.
                val view = cell(if (inMonth) date.get(Calendar.DAY_OF_MONTH).toString() else "")
                if (inMonth && isSelectable(date)) {
                    // date is a separate copy for each cell, so each click listener keeps its own
                    // day while day moves on.
                    view.setOnClickListener { onDayTapped(date) }
                    if (isSelected(date)) view.setBackgroundColor(Color.rgb(0x90, 0xCA, 0xF9))
                } else {
                    view.isEnabled = false
                }
                week.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            // After a week, day is the following Sunday. Rows continue only while that Sunday is
            // still in the month, so a month that ends on a Saturday gets no empty trailing row.
            grid.addView(week)
        } while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH))
    }
}
