package appointment.ui

import androidx.recyclerview.widget.DiffUtil
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot

class SlotDiffCallback() : DiffUtil.ItemCallback<AppointmentSlot>() {

    /**
     * Rows match when id is equal; contents are then compared with equals to decide whether to
     * rebind.
     */
    override fun areItemsTheSame(current: AppointmentSlot, other: AppointmentSlot): Boolean {
        return current.id == other.id
    }

    override fun areContentsTheSame(current: AppointmentSlot, other: AppointmentSlot): Boolean {
        return current == other
    }
}
