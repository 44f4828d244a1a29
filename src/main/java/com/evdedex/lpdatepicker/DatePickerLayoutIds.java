/*
 * Holds one fixed layout resource id, set once in the static initializer.
 */
package com.evdedex.lpdatepicker;

public final class DatePickerLayoutIds {
    public static final int layoutId;

   static {
        layoutId = 2131034144;
    }
}
