package sdk.modules.scheduler;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;

/**
 * Told each time the consumer picks a slot.
 */
public interface AppointmentSelectionListener {
    void onAppointmentSelected(AppointmentSlot slot);
}
