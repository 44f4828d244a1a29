package app.appointment.ui.utils

import android.content.Context
import app.appointment.ui.AppointmentStrings
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.Week
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Dates of the appointment scheduler: formatting in the device's locale, the first day of the
 * week the server asks for, and the weeks the calendar shows.
 */
object DateFormatter {
    private var firstDayOfWeek = Calendar.MONDAY

    private fun locale(context: Context) = context.resources.configuration.locales[0]

    fun formatDate(calendar: Calendar, format: String, context: Context): String =
        SimpleDateFormat(format, locale(context)).format(calendar.time)

    fun format(millis: Long, format: String, context: Context): String = formatDate(toCalendar(millis), format, context)

    fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    fun isSameDay(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    /** 0 for Sunday, 1 for Monday. */
    fun setFirstDayOfWeek(day: Int) {
        firstDayOfWeek = if (day == 0) Calendar.SUNDAY else Calendar.MONDAY
    }

    /** 0 for Sunday, 1 for Monday: the index of the first column in getWeekDayTitles. */
    fun getFirstDayOfWeek(): Int = firstDayOfWeek - Calendar.SUNDAY

    /** One-letter day names from Sunday to Saturday. */
    fun getWeekDayTitles(context: Context): Array<String> =
        DateFormatSymbols.getInstance(locale(context)).shortWeekdays.copyOfRange(Calendar.SUNDAY, Calendar.SATURDAY + 1)
            .map { it.take(1).uppercase(locale(context)) }.toTypedArray()

    /**
     * Whole weeks, starting on weekStart ("sun" or "mon"), from the week of startDate to the week
     * of endDate. A day is active when slotsByDate holds slots under its date.
     */
    fun computeWeeks(context: Context, startDate: Calendar, endDate: Calendar, weekStart: String,
                     slotsByDate: Map<String, MutableList<AppointmentSlot>>): ArrayList<Week> {
        val keyFormat = context.getString(AppointmentStrings.availableDateFormat)
        val firstDay = if (weekStart == "sun") Calendar.SUNDAY else Calendar.MONDAY
        val weeks = ArrayList<Week>()
        val day = startDate.clone() as Calendar
        while (day.get(Calendar.DAY_OF_WEEK) != firstDay) {
            day.add(Calendar.DAY_OF_MONTH, -1)
        }
        while (!day.after(endDate) || weeks.isEmpty()) {
            val days = ArrayList<Day>()
            repeat(7) {
                days.add(Day(day.clone() as Calendar, slotsByDate.containsKey(formatDate(day, keyFormat, context))))
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            weeks.add(Week(days))
        }
        return weeks
    }
}
