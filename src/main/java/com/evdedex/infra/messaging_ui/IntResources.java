/*
 * Constants holding integer resource ids for how long the time-to-respond snackbar shows, normally
 * and under accessibility.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Integer settings of the time-to-respond notice. */
public final class IntResources {
    public static final int ttr_snackbar_duration = R.integer.lp_ttr_snackbar_duration;
    public static final int ttr_snackbar_accessibility_duration = R.integer.lp_ttr_snackbar_accessibility_duration;

    private IntResources() {
    }
}
