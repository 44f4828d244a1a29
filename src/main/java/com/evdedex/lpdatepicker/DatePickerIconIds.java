/*
 * Holds four fixed icon resource ids, set once in the static initializer and never changed
 * afterwards.
 */
package com.evdedex.lpdatepicker;

public final class DatePickerIconIds {
    public static final int firstIcon;
    public static final int secondIcon;
    public static final int thirdIcon;
    public static final int fourthIcon;


    static {
        firstIcon = 2131231268;
        secondIcon = 2131231269;
        thirdIcon = 2131231270;
        fourthIcon = 2131231272;

    }
}
