/*
 * Receives the selected Day together with the date view it was selected in.
 */
package com.evdedex.lpappointmentscheduler.views;

import com.evdedex.lpappointmentscheduler.models.Day;

import org.jetbrains.annotations.NotNull;

public interface DayClickListener {
    void onDaySelected(@NotNull Day day, @NotNull LPAppointmentDateView datePickerModel);
}
