package appointment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.appointment.ui.BoolIds
import app.appointment.ui.databinding.WeekCalendarBinding
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView

/**
 * Represents a pager adapter used to display the calendar.
 * It iterates through all the available weeks, getting the needed data for each.
 */
class WeekPagerAdapter(
    private val context: Context,
    private val appointmentInfo: LPAppointmentInfo?,
    private val listener: com.evdedex.lpappointmentscheduler.views.DayClickListener
) : PagerAdapter() {

    private var activeView: LPAppointmentDateView? = null
    private val isRtl = context.resources.getBoolean(BoolIds.isRtl)
    private var firstLoad = true

    /**
     * Keeps a single active day across all pages and reports each selection to the listener.
     */
    private fun selectDay(day: Day, dayView: LPAppointmentDateView) {
        activeView?.setActive(false)
        dayView.setActive(true)
        activeView = dayView
        listener.onDaySelected(day, dayView)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // A null appointmentInfo fails here, while instantiateItem only skips the days.
        val info = appointmentInfo ?: throw NullPointerException()
        return info.weeks.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val calendarBinding = WeekCalendarBinding.inflate(LayoutInflater.from(context))

        val layout = calendarBinding.weekDaysLayout

        // Mirrors the day row horizontally so the first day sits on the right.
        if (isRtl) {
            layout.rotationY = 180f
        }

        /**
         * Iterates through the days of the week and:
         * 1) Set the date for each day view
         * 2) Set the correct style based on the date
         * 3) Set the click listener to the active days
         */
        appointmentInfo?.weeks?.get(position)?.days?.forEachIndexed { i, day ->
            // Set the day dates
            val dayView = layout.getChildAt(i) as LPAppointmentDateView
            dayView.setDate(day)

            // Disable the inactive days
            if (!day.isActiveDay) {
                dayView.setActive(false)
            } else {
                // Set the click listener
                dayView.setClickListener(View.OnClickListener {
                    selectDay(day, dayView)
                })

                // Set the default selected
                if (position == 0 && firstLoad) {
                    firstLoad = false
                    selectDay(day, dayView)
                } else if (dayView == activeView) {
                    selectDay(day, dayView)
                }
            }
        }

        // Inflated without a parent, so it is attached here and removed in destroyItem.
        container.addView(calendarBinding.root)
        return calendarBinding.root
    }

    /**
     * instantiateItem returns the page's root view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
