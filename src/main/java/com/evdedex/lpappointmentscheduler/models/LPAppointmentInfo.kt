package com.evdedex.lpappointmentscheduler.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import sdk.modules.scheduler.AppointmentSchedulerOperations
import sdk.modules.scheduler.AppointmentSelectionListener
import app.appointment.ui.AppointmentStrings
import d.e.logging.LogManager
import app.appointment.ui.utils.DateFormatter

import java.util.Calendar

import org.json.JSONObject

/**
 * Parsed appointment data: slots grouped by formatted date, and the weeks to show.
 */
class LPAppointmentInfo : Parcelable {
    // Logging tag
    private val logTag = "LPAppointmentInfo"

    // Selection subscriptions
    private val subscriptions: MutableSet<AppointmentSelectionListener> = HashSet()

    var title: String = ""                                      // Title to display to the end user
        private set
    private val titleKey = "title"

    lateinit var appointmentSchedulerOperations: AppointmentSchedulerOperations
        private set

    var slotsByDate: MutableMap<String, MutableList<AppointmentSlot>> = LinkedHashMap() // Appointment slots by day
        private set
    var weeks: ArrayList<Week> = ArrayList()                      // Weeks to show
        private set

    private var earliestStart : Long = -1                       // Earliest appointment start time
    private var latestStart : Long = -1                         // Latest appointment start time
    private var firstDayOfWeek: String = "mon"                  // First day of the week to be shown
    private val firstDayOfWeekKey = "firstDayOfTheWeek"

    private val slotsKey = "slots"
    private val typeKey = "type"
    private val idKey = "id"
    private val startKey = "start"
    private val endKey = "end"
    private val descriptionKey = "description"
    private val imageUrlKey = "imageUrl"
    private var currentTime = -1L                               // Current time

    private lateinit var calendarStartTime: Calendar            // First calendar day to show
    private lateinit var calendarEndTime: Calendar              // Last calendar day to show

    var selectedSlot: AppointmentSlot? = null                   // Selected slot
        private set

    var noImages = true
        private set

    var noText = true
        private set

    // Context
    private var context: Context? = null

    /**
     * Requires a "slots" array, and each slot needs "start" in seconds. Any failure, including a
     * missing array or a non-numeric value, is logged and rethrown as IllegalArgumentException
     * wrapping the cause.
     */
    constructor(context: Context, appointmentListJSON: JSONObject, appointmentSchedulerOperations: AppointmentSchedulerOperations) {
        var slot : AppointmentSlot

        try {
            this.context = context
            this.appointmentSchedulerOperations = appointmentSchedulerOperations

            currentTime = System.currentTimeMillis()

            val slots = appointmentListJSON.getJSONArray(slotsKey)
            LogManager.instance.info(logTag, "Total appointment slots received: " + slots.length())

            for (i in 0 until slots.length()) {
                val slotObject = slots.getJSONObject(i)

                // Type
                val type = if (slotObject.has(typeKey)) slotObject.getString(typeKey) else ""

                // ID
                val id = if (slotObject.has(idKey)) slotObject.getString(idKey) else ""

                // Start time is mandatory. Throw exception if missing
                if (!slotObject.has(startKey)) {
                    throw IllegalArgumentException("Missing start time of an appointment. Id: $id")
                }

                // Seconds to milliseconds, e.g. 90 becomes 90000.
                val startTime = slotObject.getLong(startKey) * 1000 // Millis

                // Every slot is compared against the single instant captured above. Skipped slots
                // never reach noText, noImages or the range.
                if (startTime < currentTime) {
                    LogManager.instance.warn(logTag, "Found appointment start time in the past. Do not add it in the list. Id: $id")
                    continue
                }

                // End time is optional
                val endTime = if (slotObject.has(endKey)) slotObject.getLong(endKey) * 1000 else 0L  // Millis

                // Title is optional
                val title = if (slotObject.has(titleKey)) slotObject.getString(titleKey) else ""

                // Description is optional
                val description = if (slotObject.has(descriptionKey)) slotObject.getString(descriptionKey) else ""

                // Image URL is optional
                val imageUrl = if (slotObject.has(imageUrlKey)) slotObject.getString(imageUrlKey) else ""

                // Update noText if needed
                if (noText) {
                    // noText stays true only when every kept slot has an empty title and
                    // description.
                    if (title.isNotEmpty() || description.isNotEmpty()) {
                        noText = false
                    }
                }

                // Update noImage if needed
                if (noImages and (imageUrl.isNotEmpty()))
                    noImages = false

                val calendar = DateFormatter.toCalendar(startTime)
                val dateFormat = context.resources.getString(AppointmentStrings.availableDateFormat)
                // Slots on the same calendar day share one key and one list. The LinkedHashMap
                // keeps keys in first-seen order.
                val key = DateFormatter.formatDate(calendar, dateFormat, context)
                var appointmentSlots : MutableList<AppointmentSlot>? = slotsByDate[key]
                if (appointmentSlots == null) {
                    appointmentSlots = ArrayList()
                    slotsByDate[key] = appointmentSlots
                }

                slot = AppointmentSlot(type,
                        id,
                        startTime,
                        endTime,
                        title,
                        description,
                        imageUrl)

                appointmentSlots.add(slot)

                // Only kept slots extend the range. If none are kept, earliestStart and
                // latestStart stay -1.
                updateStartRange(startTime)
            } // Slots are read

            // Sort slots in the ascending order by the start time
            for ((_, value) in slotsByDate) {
                if (value.size > 1)
                    // Input order is arbitrary, so each day's list is sorted by start time.
                    value.sortWith(compareBy<AppointmentSlot> { it.startTime })
            }

            // Read the title
            title = if (appointmentListJSON.has(titleKey)) appointmentListJSON.getString(titleKey) else ""

            // Read the first day of the week to show
            if (appointmentListJSON.has(firstDayOfWeekKey))
                firstDayOfWeek = appointmentListJSON.getString(firstDayOfWeekKey)

            // Set the first of the week for the device based on the server data
            if (firstDayOfWeek == "sun")
                // Only "sun" passes 0. Any other value, including the default "mon", passes 1.
                DateFormatter.setFirstDayOfWeek(0)
            else
                DateFormatter.setFirstDayOfWeek(1)

            LogManager.instance.info(logTag, "First day of week is $firstDayOfWeek")

            // Set the start and the end of the calendar range
            updateCalendarRange(earliestStart, latestStart)

            // Calculate the number of weeks and days to show
            computeVisibleWeeks(context, calendarStartTime, calendarEndTime)
        } catch (e: Exception) {
            LogManager.instance.error(logTag, "LPAppointmentInfo(): Failed to parse appointment data. $e")
            throw IllegalArgumentException(e)
        }
    }

    /**
     * Reads in the order writeToParcel writes: title, first day of week, weeks list, slots by
     * date, then the no-text flag. noImages stays true: the image loader is not parcelled.
     */
    private constructor(parcel: Parcel) {
        title = parcel.readString() ?: ""
        firstDayOfWeek = parcel.readString() ?: ""
        parcel.readList(weeks, Week::class.java.classLoader)
        slotsByDate = readSlotsByDate(parcel)
        noText = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * -1 marks earliestStart as unset. latestStart needs no such check because any real start
     * exceeds -1.
     */
    private fun updateStartRange(startTime: Long) {
        // Update earliest start time
        if (earliestStart == -1L)
            earliestStart = startTime
        else if (startTime < earliestStart)
            earliestStart = startTime

        // Update latest start time
        if (startTime > latestStart)
            latestStart = startTime
    }

    private fun updateCalendarRange(startTime: Long, endTime: Long) {
        var start = startTime

        // Set the current time for the calendar if the start time is in the past
        if (start <= currentTime)
            start = currentTime

        calendarStartTime = DateFormatter.toCalendar(start)
        calendarEndTime = DateFormatter.toCalendar(endTime)
    }

    private fun computeVisibleWeeks(context: Context, startDate: Calendar, endDate: Calendar) {
        LogManager.instance.debug(logTag, "setVisibleWeeks: Calculating weeks to show")

        // Calculate weeks
        weeks = DateFormatter.computeWeeks(context, startDate, endDate, firstDayOfWeek, slotsByDate)

        LogManager.instance.debug(logTag, "setVisibleWeeks: Total visible weeks to display: ${weeks.size}")
    }

    fun clearSelection() {
        selectedSlot = null
    }

    /**
     * The slot is stored before listeners run, so a listener reading selectedSlot sees the new
     * one.
     */
    fun notifyAppointmentSelected(slot: AppointmentSlot) {
        LogManager.instance.debug(logTag, "notifyAppointmentSelected: $slot")

        // Store the slot
        selectedSlot = slot

        // Notify the observers
        for (subscription in subscriptions) {
            subscription.onAppointmentSelected(slot)
        }
    }

    /**
     * Subscriptions live in a HashSet, so subscribing the same listener twice registers it once.
     */
    fun subscribe(subscription: AppointmentSelectionListener) {
        synchronized(this) {
            subscriptions.add(subscription)
        }
    }

    /**
     * Returns false when the listener was not subscribed.
     */
    fun unsubscribe(subscription: AppointmentSelectionListener): Boolean {
        synchronized(this) {
            return subscriptions.remove(subscription)
        }
    }

    /**
     * Expects a count followed by that many key and slot-list pairs. A count of 0 gives an empty
     * map. mutableMapOf keeps the written key order.
     */
    private fun readSlotsByDate(parcel: Parcel): MutableMap<String, MutableList<AppointmentSlot>> {
        val slotsSize = parcel.readInt()
        val data = mutableMapOf<String, MutableList<AppointmentSlot>>()

        for(i in 1..slotsSize) {
            val key = parcel.readString().toString()
            val value = mutableListOf<AppointmentSlot>()
            parcel.readList(value, AppointmentSlot::class.java.classLoader)
            data[key] = value
        }
        return data
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(title)
        dest?.writeString(firstDayOfWeek)
        dest?.writeList(weeks)
        // Written as size, then key and slot list per day, the layout readSlotsByDate expects
        dest?.writeInt(slotsByDate.size)
        for ((key, value) in slotsByDate) {
            dest?.writeString(key)
            dest?.writeList(value)
        }
        dest?.writeInt(if (noText) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LPAppointmentInfo> {
        override fun createFromParcel(parcel: Parcel): LPAppointmentInfo {
            return LPAppointmentInfo(parcel)
        }

        override fun newArray(size: Int): Array<LPAppointmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
