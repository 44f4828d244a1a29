/*
 * Short names for the scheduler's week layouts, each equal to its generated R.layout constant.
 */
package app.appointment.ui;

import rest.com.rest.R;

/** Layouts of the appointment scheduler's views. */
public final class LayoutIds {
    public static final int weekDayTitlesLayout = R.layout.lp_appointment_week_day_titles;
    public static final int weekView = R.layout.lp_appointment_week_view;

    private LayoutIds() {
    }
}
