/*
 * Holds one appointment slot with its start and end times, title, description and image URL, and
 * lets it pass through an Android Parcel. Equality and hash use only type, id, start and end, so
 * two slots that differ only in text or image count as the same.
 */
package com.evdedex.lpappointmentscheduler.models

import android.os.Parcel
import android.os.Parcelable

class AppointmentSlot (private val type: String?,
                       val id: String?,
                       val startTime : Long,
                       val endTime: Long,
                       val title: String?,
                       val description: String?,
                       val imageURL: String?) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun equals(other: Any?): Boolean {
        if(other is AppointmentSlot) {
            return other.type == this.type && other.id == this.id && other.startTime == this.startTime &&
                    other.endTime == this.endTime
        }

        return false
    }

    override fun hashCode(): Int {
        // A null type or id hashes as 0, which matches equals, where two nulls compare equal.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (startTime.hashCode())
        result = 31 * result + (endTime.hashCode())
        return result
    }

    override fun toString(): String {
        return "AppointmentSlot(type=$type, id=$id, startTime=$startTime, endTime=$endTime, title=$title, description=$description, imageURL=$imageURL)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when rebuilding slots from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentSlot> {
        override fun createFromParcel(parcel: Parcel): AppointmentSlot {
            return AppointmentSlot(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentSlot?> {
            return arrayOfNulls(size)
        }
    }
}
