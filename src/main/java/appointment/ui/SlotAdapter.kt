/*
 * Renders appointment slots in a RecyclerView and lets the user pick one, with display rules taken
 * from an LPAppointmentInfo shared by every row. onCreateViewHolder builds rows through the
 * holder's companion factory. onBindViewHolder fills each row with bind and attaches a click
 * listener that moves the highlight: the previously stored holder is deselected, the clicked one
 * is selected, the info is notified, and the clicked holder is stored. bind restores the highlight
 * when the info's selectedSlot equals the bound slot, and onViewRecycled clears it before a holder
 * is reused.
 */
package appointment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.appointment.ui.AppointmentColors
import app.appointment.ui.AppointmentStrings
import app.appointment.ui.databinding.AppointmentListItemBinding
import app.appointment.ui.utils.DateFormatter
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo

/**
 * Represents an adapter used in your app's RecyclerView.
 * It iterates through all the available slots and deals
 * with how each slot is displayed.
 */
class SlotAdapter(private val appointmentInfo: LPAppointmentInfo) :
        ListAdapter<AppointmentSlot, SlotAdapter.SlotViewHolder>(SlotDiffCallback()) {

    /* Lateinit property expected to be set later through onBindViewHolder */
    lateinit var selectedViewHolder: SlotViewHolder

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        return SlotViewHolder.create(parent)
    }

    /**
     * Clearing the selected colors here stops a reused holder from showing them for a different
     * slot; bind puts them back only if the new slot is the selected one.
     */
    override fun onViewRecycled(holder: SlotViewHolder) {
        if (holder.isSelected()) {
            holder.deselect()
        }
    }

    /**
     * The listener captures this position's slot in current, so each rebind replaces it with the
     * slot now shown.
     */
    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current, appointmentInfo)

        holder.itemView.setOnClickListener {
            // The check covers the first click, when no holder has been stored yet; reading the
            // lateinit property before then would throw UninitializedPropertyAccessException.
            if (::selectedViewHolder.isInitialized) {
                selectedViewHolder.deselect()
            }

            holder.select()
            // Stores the chosen slot in the appointment info
            appointmentInfo.notifyAppointmentSelected(current)
            // Storing the holder after select lets the next click find and clear exactly this row.
            selectedViewHolder = holder
        }
    }

    /**
     * Represents the view holder of each slot in the RecyclerView.
     */
    class SlotViewHolder private constructor(private val binding: AppointmentListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Tracks whether select or deselect ran last, so onViewRecycled can tell which holders
         * need resetting.
         */
        private var selected = false

        companion object ViewHolderFactory {
            /**
             * Inflating with attachToRoot false leaves RecyclerView to attach the row itself,
             * while the parent is still used to build the layout params.
             */
            fun create(parent: ViewGroup): SlotViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AppointmentListItemBinding.inflate(inflater, parent, false)
                return SlotViewHolder(binding)
            }
        }

        /**
         * Defines what to show, acording to the current slot's set parameters.
         * Use Appointment Info to set restrictions as to what is and isn't shown.
         */
        fun bind(slot: AppointmentSlot, appointmentInfo: LPAppointmentInfo) {
            // Read once at the start, so the highlight check at the end compares against the
            // selection as it stood at bind time.
            val selectedAppointment = appointmentInfo.selectedSlot

            // Restrictions configured in LPAppointmentInfo
            if (appointmentInfo.noText) {
                // With noText, both title and description are hidden whatever the slot contains.
                binding.appointmentTitle.visibility = View.GONE
                binding.appointmentDescription.visibility = View.GONE
            } else {
                binding.appointmentTitle.text = "${slot.title}"
                val description = slot.description
                // A null or empty description is hidden, and the description is made VISIBLE again
                // when there is text, so a GONE left by a previous slot on a reused holder does
                // not persist.
                if (description.isNullOrEmpty()) {
                    binding.appointmentDescription.visibility = View.GONE
                } else {
                    binding.appointmentDescription.text = description.toString()
                    binding.appointmentDescription.visibility = View.VISIBLE
                }
            }

            with(itemView.context) {
                // The time pattern comes from string resources, so each resource configuration can
                // supply its own pattern.
                val timeFormat = getString(AppointmentStrings.timeFormat)

                val appointmentTime = StringBuilder().run {
                    // this@with is the itemView Context, not the StringBuilder that is the
                    // receiver of run.
                    append(DateFormatter.format(slot.startTime, timeFormat, this@with))
                    // The second time and its separator are added only when endTime is positive; zero
                    // or less shows a single time.
                    if (slot.endTime > 0) {
                        append(" - ")
                        append(DateFormatter.format(slot.endTime, timeFormat, this@with))
                    }
                    toString()
                }
                binding.appointmentTime.text = appointmentTime
            }

            // Adjust layout so that the time text is centered when it is the only item
            if (appointmentInfo.noImages && appointmentInfo.noText) {
                // Cloning the root's current constraints and changing only the time view's
                // horizontal bias to 0.5 centres it between its anchors while keeping every other
                // constraint.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.setHorizontalBias(binding.appointmentTime.id, 0.5F)
                constraintSet.applyTo(binding.root)
            }

            if (appointmentInfo.noImages) {
                binding.appointmentImage.visibility = View.GONE
            } else {
                // Loading is handed to appointmentSchedulerOperations, which receives the target
                // view and the slot's imageURL.
                appointmentInfo.appointmentSchedulerOperations.load(
                    binding.appointmentImage,
                    slot.imageURL
                )
            }

            // The highlight is restored for the stored selection, for example when a selected row
            // scrolls back into view in a fresh holder.
            if (selectedAppointment != null && selectedAppointment == slot) {
                select()
                selected = true
            }
        }

        /**
         * Resets the background and all three text colours to their unselected resources, with the
         * time text using its own colour.
         */
        fun deselect() {
            selected = false
            with(itemView.context) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.unselectedBackground
                    )
                )
                binding.appointmentTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.unselectedText
                    )
                )
                binding.appointmentDescription.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.unselectedText
                    )
                )
                binding.appointmentTime.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.unselectedTime
                    )
                )
            }
        }

        /**
         * Read by onViewRecycled to decide whether a holder needs deselect before it is reused.
         */
        fun isSelected() = selected

        /**
         * Mirrors deselect but applies the selected colour resources to the same four views, and
         * sets the flag first.
         */
        fun select() {
            selected = true
            with(itemView.context) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.selectedBackground
                    )
                )
                binding.appointmentTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.selectedText
                    )
                )
                binding.appointmentDescription.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.selectedText
                    )
                )
                binding.appointmentTime.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppointmentColors.selectedTime
                    )
                )
            }
        }
    }
}
