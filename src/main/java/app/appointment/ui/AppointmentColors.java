/*
 * Short names for the appointment scheduler's colour resources: selected and unselected pairs for
 * background, text and time, plus the day text colour. Each is the generated R.color constant, and
 * the private constructor keeps the class from being instantiated.
 */
package app.appointment.ui;

import rest.com.rest.R;

/** Colours of the appointment scheduler. */
public final class AppointmentColors {
    public static final int dayText = R.color.lp_appointment_day_text;
    public static final int selectedBackground = R.color.lp_appointment_selected_background;
    public static final int selectedText = R.color.lp_appointment_selected_text;
    public static final int selectedTime = R.color.lp_appointment_selected_time;
    public static final int unselectedBackground = R.color.lp_appointment_unselected_background;
    public static final int unselectedText = R.color.lp_appointment_unselected_text;
    public static final int unselectedTime = R.color.lp_appointment_unselected_time;

    private AppointmentColors() {
    }
}
