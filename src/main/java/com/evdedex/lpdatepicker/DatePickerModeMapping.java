/*
 * Maps each DatePickerMode ordinal to a switch case number: RANGE gets 1, and SINGLE keeps the
 * default of 0.
 */
package com.evdedex.lpdatepicker;

public final class DatePickerModeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[DatePickerMode.values().length];

    static {
        $EnumSwitchMapping$0[DatePickerMode.RANGE.ordinal()] = 1;
    }
}
