package com.evdedex.lpdatepicker.calendar.models

/**
 * Settings of the calendar view.
 */
object CalendarModels {
    /** SINGLE picks one day; FREE_RANGE picks a first and a last day. */
    enum class SelectMode {
        SINGLE,
        FREE_RANGE
    }
}
