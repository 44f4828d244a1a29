/*
 * Splits a millisecond duration into whole days, hours and minutes for display, keeps the raw
 * value, and can be passed through a Parcel.
 */
package com.evdedex.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class TimeBundle implements Parcelable {

    public final int days;
    public final int hours;
    public final int minutes;

    private long timestampMillis;

    /**
     * One minute is added before splitting. For example, 5,400,000 ms becomes 5,460,000, giving 0
     * days, 1 hour and 31 minutes, and 0 ms gives 0 : 0 : 1.
     */
    public TimeBundle(long milliseconds) {
        timestampMillis = milliseconds;

        milliseconds = milliseconds + 60 * 1000;
        days = (int) TimeUnit.MILLISECONDS.toDays(milliseconds);
        hours = (int) (TimeUnit.MILLISECONDS.toHours(milliseconds) - (days * 24));
        minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(milliseconds) - (TimeUnit.MILLISECONDS.toHours(milliseconds) * 60));
    }

    /**
     * A Long counts as equal when it holds the same raw millisecond value; any other object falls
     * back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Long) {
            return timestampMillis == ((Long) obj);
        }

        return super.equals(obj);
    }

    @Override
    public String toString() {
        return days + " : " + hours + " : " + minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.days);
        dest.writeInt(this.hours);
        dest.writeInt(this.minutes);
        dest.writeLong(this.timestampMillis);
    }

    protected TimeBundle(Parcel in) {
        this.days = in.readInt();
        this.hours = in.readInt();
        this.minutes = in.readInt();
        this.timestampMillis = in.readLong();
    }

    public static final Parcelable.Creator<TimeBundle> CREATOR = new Parcelable.Creator<TimeBundle>() {
        public TimeBundle createFromParcel(Parcel source) {
            return new TimeBundle(source);
        }

        public TimeBundle[] newArray(int size) {
            return new TimeBundle[size];
        }
    };
}
