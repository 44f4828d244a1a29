/*
 * Groups a list of Day objects as one week and makes it parcelable. Equality and hash come
 * straight from the day list, so the order of its elements matters.
 */
package com.evdedex.lpappointmentscheduler.models

import android.os.Parcel
import android.os.Parcelable

class Week (val days: ArrayList<Day>) : Parcelable {

    /**
     * Fills an empty list from the parcel using Day's class loader, the reverse of writeList in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this (
            ArrayList<Day>().apply { parcel.readList(this, Day::class.java.classLoader) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(days)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Week) return false

        if (days != other.days) return false

        return true
    }

    override fun hashCode(): Int {
        return days.hashCode()
    }

    override fun toString(): String {
        return "Week(days=$days)"
    }

    companion object CREATOR : Parcelable.Creator<Week> {
        override fun createFromParcel(parcel: Parcel): Week {
            return Week(parcel)
        }

        override fun newArray(size: Int): Array<Week?> {
            return arrayOfNulls(size)
        }
    }
}
