package app.appointment.ui;

import rest.com.rest.R;

/** Drawables of the appointment scheduler. */
public final class DrawableIds {
    public static final int activeDayBackground = R.drawable.lp_appointment_active_day_background;

    private DrawableIds() {
    }
}
