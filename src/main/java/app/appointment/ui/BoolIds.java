package app.appointment.ui;

import rest.com.rest.R;

/** Flags of the appointment scheduler. */
public final class BoolIds {
    public static final int isRtl = R.bool.lp_appointment_is_rtl;

    private BoolIds() {
    }
}
