/*
 * Builds AppointmentSchedulerViewModel instances that all receive the appointment info passed to
 * this factory. Any other requested class is rejected with an IllegalArgumentException.
 */
package com.evdedex.lpappointmentscheduler.models;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class AppointmentViewModelFactory implements ViewModelProvider.Factory {
    private final LPAppointmentInfo appointmentInfo;

    public AppointmentViewModelFactory(@NotNull LPAppointmentInfo appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom also accepts requests for supertypes of AppointmentSchedulerViewModel,
        // such as ViewModel itself.
        if (modelClass.isAssignableFrom(AppointmentSchedulerViewModel.class)) {
            T viewModel = (T) new AppointmentSchedulerViewModel(appointmentInfo);
            return viewModel;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
