package com.evdedex.lpdatepicker.calendar.views

import java.util.Calendar

/** Told when the calendar shows another month. */
interface CalendarPageListener {
    fun onPageChanged(calendar: Calendar)
}
