package sdk.modules.scheduler;

import android.widget.ImageView;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;

/**
 * What the host of the appointment scheduler does for it: load a slot's image, and hear the
 * confirmed slot or that the scheduler closed.
 */
public interface AppointmentSchedulerOperations {
    void load(ImageView imageView, String url);

    void onAppointmentConfirmed(AppointmentSlot slot);

    void onSchedulerClosed();
}
