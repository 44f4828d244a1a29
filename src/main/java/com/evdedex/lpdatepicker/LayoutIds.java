package com.evdedex.lpdatepicker;

/** Layouts of the date picker. */
final class LayoutIds {
    static final int spinnerItem = R.layout.lp_datepicker_spinner_item;

    private LayoutIds() {
    }
}
