package app.appointment.ui

import android.content.Context
import sdk.modules.scheduler.AppointmentSchedulerOperations
import d.e.logging.LogListener
import d.e.logging.LogManager
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import org.json.JSONObject

/**
 * Facade for Appointment Scheduler component. Use this class to initialize and to perform any
 * interactions with the Appointment Scheduler Component.
 */
class AppointmentSchedulerFacade {

    companion object {
        /**
         * Creates a valid LPAppointmentInfo object based on the json provided.
         *
         * @param json The appointment scheduler data that should be translated
         * into a model to be used by the Appointment Scheduler UI Component.
         *
         * @param imageLoader Implementation of [ImageLoader] handed to the created LPAppointmentInfo
         * @return A valid instance of LPAppointmentInfo if the entered JSON is valid.
         * @throws IllegalArgumentException when the json supplied is invalid.
         */
        fun createAppointmentInfo(
            context: Context,
            json: JSONObject,
            imageLoader: AppointmentSchedulerOperations,
        ): LPAppointmentInfo? {
            // This value is never null on return. Every failure path throws instead.
            var appointmentInfo: LPAppointmentInfo? = null
            try {
                // getString throws JSONException if "type" is missing or null. The catch below
                // converts that into IllegalArgumentException.
                val type = json.getString("type")

                if (type == "scheduleSlotList") {
                    appointmentInfo =
                        LPAppointmentInfo(
                            context,
                            json,
                            imageLoader
                        )
                } else {
                    // This is caught by the handler below and thrown again wrapped, so callers see
                    // an IllegalArgumentException whose cause is this one.
                    throw IllegalArgumentException("Invalid JSON Type. Type should be 'scheduleSlotList'. Current type: $type")
                }
            } catch (e: Exception) {
                LogManager.instance.error(
                    "LPAppointmentList",
                    "Failed to initialize appointment scheduler. $e"
                )
                // Wrapping means the caller handles one exception type, whatever failed, including
                // errors from the LPAppointmentInfo constructor.
                throw IllegalArgumentException(e)
            }

            return appointmentInfo
        }

        /**
         * Adds a {@link LogListener} as a sink for library-generated log messages
         *
         * @param listener the listener to add.
         */
        fun addLogSink(listener: LogListener) {
            LogManager.instance.addListener(listener)
        }

        /**
         * Removes a {@link LogListener} from the sinks for library-generated log messages
         *
         * @param listener the listener to remove.
         */
        fun removeLogSink(listener: LogListener) {
            LogManager.instance.removeListener(listener)
        }
    }
}
