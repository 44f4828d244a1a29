package app.appointment.ui;

import rest.com.rest.R;

/** View ids of the appointment scheduler's views. */
public final class ViewIds {
    public static final int weekDayTitles = R.id.weekDayTitles;
    public static final int weekDaysViewPager = R.id.weekDaysViewPager;

    private ViewIds() {
    }
}
