/*
 * Holds two fixed drawable resource ids, set once in the static initializer.
 */
package com.evdedex.lpdatepicker;

public final class DatePickerDrawableIds {
    public static final int firstDrawable;
    public static final int secondDrawable;

    static {
        firstDrawable = 2131166047;
        secondDrawable = 2131166049;
    }
}
