/*
 * Constants holding plurals resource ids for time-to-respond days, hours and minutes, and for a
 * count of hyperlinks.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Plurals of the conversation screen. */
public final class PluralResources {
    public static final int ttr_days = R.plurals.lp_ttr_days;
    public static final int ttr_hours = R.plurals.lp_ttr_hours;
    public static final int ttr_minutes = R.plurals.lp_ttr_minutes;
    public static final int hyperlinks_count = R.plurals.lp_hyperlinks_count;

    private PluralResources() {
    }
}
