/*
 * Carries the date picker's setup, namely the selection mode, header title, date format and the
 * min and max bounds in milliseconds, as a Parcelable so it can travel in an Intent. The internal
 * constructor normalises the raw inputs. The private Parcel constructor and writeToParcel must
 * handle the five fields in the same order (mode, title, min, max, format), because a Parcel is
 * read back sequentially.
 */
package com.evdedex.lpdatepicker

import android.os.Parcel
import android.os.Parcelable

class CalendarInitInfo : Parcelable {
    val selectionType: DatePickerMode
    val title: String
    val dateFormat: String
    private val minDateMillis: Long
    private val maxDateMillis: Long
    // 150 years of 365 days
    private val maxOffsetMillis: Long = 4730400000000L
    val minDate: Long
        get() = minDateMillis
    val maxDate: Long
        get() = maxDateMillis

    internal constructor(
        type: String,
        title: String,
        minDateInMilliSeconds: Long,
        maxDateInMilliSeconds: Long,
        dateFormat: String
    ) {

        // Only the exact string "range" selects RANGE; any other value, including an unknown one,
        // falls back to SINGLE.
        this.selectionType = when (type) {
            "range" -> DatePickerMode.RANGE
            else -> DatePickerMode.SINGLE
        }
        this.title = title
        this.minDateMillis = minDateInMilliSeconds
        // An inverted range is replaced, not rejected: with min = 1000 and max = 0, max becomes
        // 1000 + 4730400000000 = 4730400001000.
        this.maxDateMillis = if (maxDateInMilliSeconds < minDateInMilliSeconds) {
            minDateInMilliSeconds + maxOffsetMillis
        } else {
            maxDateInMilliSeconds
        }
        this.dateFormat = dateFormat
    }

    private constructor(parcel: Parcel) {
        // The type travels as its enum ordinal, so reordering DatePickerMode changes which type an
        // ordinal maps to.
        selectionType = DatePickerMode.values()[parcel.readInt()]
        // A null title is read back as an empty string, but a null dateFormat on the line below
        // makes !! throw.
        title = parcel.readString() ?: ""
        minDateMillis = parcel.readLong()
        maxDateMillis = parcel.readLong()
        dateFormat = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here must match the reads in the Parcel constructor.
        parcel.writeInt(selectionType.ordinal)
        parcel.writeString(title)
        parcel.writeLong(minDateMillis)
        parcel.writeLong(maxDateMillis)
        parcel.writeString(dateFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarInitInfo> {
            override fun createFromParcel(parcel: Parcel): CalendarInitInfo {
                return CalendarInitInfo(parcel)
            }

            override fun newArray(size: Int): Array<CalendarInitInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
