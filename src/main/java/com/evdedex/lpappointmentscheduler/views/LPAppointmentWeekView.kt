/*
 * Hosts a pager of weeks for the appointment scheduler and reports date choices to an
 * AppointmentSchedulerViewModel. initView must be called first: it stores the model and the week
 * data, inflates the layout, installs a WeekPagerAdapter that receives this view as its
 * DayClickListener, and adds the scroll listener. After that, scrolling pushes the date of the
 * visible week's first day into the footer text. A tapped day is turned into three formatted
 * strings and passed to selectDay.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.appointment.ui.AppointmentStrings
import app.appointment.ui.BoolIds
import app.appointment.ui.LayoutIds
import app.appointment.ui.ViewIds
import appointment.ui.WeekPagerAdapter
import d.e.logging.LogManager
import app.appointment.ui.utils.DateFormatter
import com.evdedex.lpappointmentscheduler.models.AppointmentSchedulerViewModel
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo

class LPAppointmentWeekView : LinearLayout, DayClickListener {
    private val logTag = "LPAppointmentWeekView"
    private lateinit var viewModel: AppointmentSchedulerViewModel
    private lateinit var lpAppointmentInfo: LPAppointmentInfo
    private lateinit var appointmentWeekViewAdapter: WeekPagerAdapter
    private lateinit var weekDaysViewPager: ViewPager
    private val rtl = resources.getBoolean(BoolIds.isRtl)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)

    private fun setupPageChangeListener() {
        // Only scroll progress is handled; the settling and selection callbacks do nothing.
        weekDaysViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(pos: Int) {}
            override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPx: Int) {
                // Runs on every scroll frame, where pos is the leftmost visible page, so the
                // footer follows the week being dragged; days[0] requires each week to hold at
                // least one day.
                viewModel.setFooterText(
                    DateFormatter.formatDate(
                        lpAppointmentInfo.weeks[pos].days[0].calendarDay,
                        context.resources.getString(AppointmentStrings.weekDateFormat), context))
            }
            override fun onPageSelected(pos: Int) {}
        })
    }

    override fun onDaySelected(day: Day, dateView: LPAppointmentDateView) {
        val headerText = DateFormatter.formatDate(day.calendarDay,
            context.resources.getString(AppointmentStrings.headerDateFormat), context)
        val weekText = DateFormatter.formatDate(day.calendarDay,
            context.resources.getString(AppointmentStrings.weekDateFormat), context)
        val availableText = DateFormatter.formatDate(day.calendarDay,
            context.resources.getString(AppointmentStrings.availableDateFormat), context)
        // The same day is formatted three times, with the header, week and available formats, and
        // all three strings go to the model together.
        viewModel.selectDay(headerText, weekText, availableText)
        LogManager.instance.info(logTag, "onDateSelected: $headerText")
    }

    fun initView(
        context: Context,
        viewModel: AppointmentSchedulerViewModel,
        lpAppointmentInfo: LPAppointmentInfo?,
    ) {
        // A null keeps any previously stored info; the first call needs a non-null value, because
        // the lateinit field is read when the adapter is built.
        if (lpAppointmentInfo != null) {
            this.lpAppointmentInfo = lpAppointmentInfo
        }
        this.viewModel = viewModel
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds.weekView, this, true)

        weekDaysViewPager = findViewById(ViewIds.weekDaysViewPager)
        // Mirror the pager for right-to-left layouts
        if (rtl) {
            weekDaysViewPager.rotationY = 180f
        }

        // Passing this as the listener routes day taps from the pages back to onDaySelected.
        appointmentWeekViewAdapter = WeekPagerAdapter(context, this.lpAppointmentInfo, this)
        weekDaysViewPager.adapter = appointmentWeekViewAdapter
        setupPageChangeListener()
    }
}
