package com.evdedex.lpdatepicker.calendar.views

import java.util.Calendar

/** Told when a first day is tapped, and when a whole selection (one day, or a range) is made. */
interface RangeSelectionListener {
    fun onDateSelected(calendar: Calendar)
    fun onRangeSelected(calendar: Calendar, calendar1: Calendar)
}
