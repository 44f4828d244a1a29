/*
 * Shows one calendar day as its day-of-month number inside an inflated layout, with an optional
 * highlight background and a click listener on the number. Its identity is the stored Day: equals
 * and hashCode both read currentDay. Because that field is lateinit, setDate must run before
 * either is called and before the view is placed in a hash-based collection.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.appointment.ui.AppointmentColors
import app.appointment.ui.DrawableIds
import app.appointment.ui.databinding.DateViewBinding
import app.appointment.ui.utils.DateFormatter
import com.evdedex.lpappointmentscheduler.models.Day
import java.util.Calendar

class LPAppointmentDateView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val dayOfMonthText: AppCompatTextView
    private lateinit var currentDay: Day

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dateViewBinding: DateViewBinding =
            DateViewBinding.inflate(inflater, this, true)
        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child; only
        // the number view is kept for later updates.
        dayOfMonthText = dateViewBinding.dayOfMonthText
    }

    fun applyTextColor() {
        dayOfMonthText.setTextColor(ContextCompat.getColor(context, AppointmentColors.dayText))
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other::class != this::class) return false
        return DateFormatter.isSameDay(currentDay.calendarDay, (other as LPAppointmentDateView).currentDay.calendarDay)
    }

    override fun hashCode(): Int {
        // Built as 31 * year + day of year, so day 45 of year 1 hashes to 31 + 45 = 76.
        var result = currentDay.calendarDay.get(Calendar.YEAR)
        result = 31 * result + currentDay.calendarDay.get(Calendar.DAY_OF_YEAR)
        return result
    }

    fun setActive(isActive: Boolean) {
        if (isActive) {
            dayOfMonthText.background = context.getDrawable(DrawableIds.activeDayBackground)
        } else {
            // Clearing the background removes the highlight instead of swapping in another
            // drawable.
            dayOfMonthText.background = null
        }
    }

    fun setClickListener(listener: View.OnClickListener) {
        dayOfMonthText.setOnClickListener(listener)
    }

    fun setDate(day: Day) {
        this.currentDay = day
        dayOfMonthText.text = day.calendarDay.get(Calendar.DAY_OF_MONTH).toString()
    }
}
