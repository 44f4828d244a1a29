/*
 * Fills a row of seven week-day titles inflated from a layout, so that the columns start on the
 * day reported by DateFormatter.getFirstDayOfWeek. Every constructor inflates and labels the row
 * at once. The titles from DateFormatter are mapped onto the container's children by index, and
 * any child that is not an AppCompatTextView is logged and left unlabeled.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.appointment.ui.BoolIds
import app.appointment.ui.LayoutIds
import app.appointment.ui.ViewIds
import d.e.logging.LogManager
import app.appointment.ui.utils.DateFormatter

class LPAppointmentWeekDayView : LinearLayout {
    private val isRtl = resources.getBoolean(BoolIds.isRtl)

    constructor(context: Context) : super(context) {
        populateWeekDayTitles(context, null)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?,
    ) : super(context, attributeSet) {
        populateWeekDayTitles(context, attributeSet)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyle: Int,
    ) : super(context, attributeSet, defStyle) {
        populateWeekDayTitles(context, attributeSet)
    }

    private fun populateWeekDayTitles(
        context: Context, attributeSet: AttributeSet?,
    ) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns the root, which is this LinearLayout, so the
        // cast holds.
        val inflatedView = inflater.inflate(LayoutIds.weekDayTitlesLayout, this, true) as LinearLayout
        val weekDayTitlesContainer = inflatedView.findViewById<LinearLayout>(ViewIds.weekDayTitles)
        val weekDayTitles = DateFormatter.getWeekDayTitles(context)
        LogManager.instance.debug("LPAppointmentWeekDayView", "Setting week day titles (S, M, T....")

        for (i in 0..6) {
            // getChildAt returns null past the last child, and null fails the type check, so a
            // container with fewer than seven children is logged instead of crashing.
            val weekDayViewChild = weekDayTitlesContainer.getChildAt(i)
            if (!(weekDayViewChild is AppCompatTextView)) {
                LogManager.instance.error("LPAppointmentWeekDayView", "Failed to set week day title." +
                        "Child element is not of type AppCompatTextView")
                continue
            }
            // Shift the titles so the first column starts at the first day of the week
            val titleIndex = (DateFormatter.getFirstDayOfWeek() + i) % 7
            weekDayViewChild.text = weekDayTitles[titleIndex]
        }
    }
}
