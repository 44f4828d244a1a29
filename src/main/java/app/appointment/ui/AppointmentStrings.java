/*
 * Short names for the scheduler's date and time format strings; each value is a string resource
 * id, so the pattern itself is read through a Context.
 */
package app.appointment.ui;

import rest.com.rest.R;

/** Date formats of the appointment scheduler. */
public final class AppointmentStrings {
    public static final int availableDateFormat = R.string.lp_appointment_available_date_format;
    public static final int headerDateFormat = R.string.lp_appointment_header_date_format;
    public static final int timeFormat = R.string.lp_appointment_time_format;
    public static final int weekDateFormat = R.string.lp_appointment_week_date_format;

    private AppointmentStrings() {
    }
}
