/*
 * Holds one fixed string resource id for the title, set once in the static initializer.
 */
package com.evdedex.lpdatepicker;

public final class DatePickerStringIds {
    public static final int titleString;

    static {
        titleString = 2131886818;
    }
}
