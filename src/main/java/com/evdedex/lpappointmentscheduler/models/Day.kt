/*
 * Pairs a calendar day with a flag telling whether it is active, and makes the pair parcelable and
 * comparable by both values.
 */
package com.evdedex.lpappointmentscheduler.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

class Day (val calendarDay: Calendar, val isActiveDay: Boolean) : Parcelable {

    /**
     * Reads the Calendar with readValue, matching writeValue in writeToParcel, then reads the flag
     * as one byte where any non-zero value means active.
     */
    constructor(parcel: Parcel) : this (
            parcel.readValue(Calendar::class.java.classLoader) as Calendar,
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(calendarDay)
        parcel.writeByte(if (isActiveDay) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Day) return false

        if (calendarDay != other.calendarDay) return false
        if (isActiveDay != other.isActiveDay) return false

        return true
    }

    /**
     * Combines both fields that equals compares, so equal days hash alike. For example, an
     * inactive day hashes to calendarDay.hashCode() * 31, and an active one adds 1.
     */
    override fun hashCode(): Int {
        var result = calendarDay.hashCode()
        result = 31 * result + (if (isActiveDay) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Day(calendarDay=$calendarDay, isActiveDay=$isActiveDay)"
    }

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            return Day(parcel)
        }

        override fun newArray(size: Int): Array<Day?> {
            return arrayOfNulls(size)
        }
    }
}
