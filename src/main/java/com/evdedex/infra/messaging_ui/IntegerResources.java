package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Integer settings of the conversation screen. */
public final class IntegerResources {
    public static final int statusIconLevel = R.integer.lp_status_icon_level;

    private IntegerResources() {
    }
}
