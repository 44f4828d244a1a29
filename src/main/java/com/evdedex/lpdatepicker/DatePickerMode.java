package com.evdedex.lpdatepicker;

/**
 * Reordering these constants changes the ordinals that DatePickerModeMapping indexes by.
 */
public enum DatePickerMode {
    RANGE,
    SINGLE // Single Date Selection
}
