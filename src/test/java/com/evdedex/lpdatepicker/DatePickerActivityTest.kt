/*
 * Runs DatePickerActivity under Robolectric with a CalendarInitInfo extra, taps day cells found by
 * their text, confirms, and reads back the activity result. Picked dates come back as seconds
 * since the epoch, so each test multiplies them by 1000 before reading them through Calendar. The
 * activity is built without the app's own Application class.
 */
package com.evdedex.lpdatepicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerActivityTest {

    /**
     * Flattens the view tree depth first, parent before children; unlike a visibility-aware walk
     * it also keeps hidden views, which is why tapDay filters on isEnabled.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * One day in milliseconds, 86,400,000.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * By default the range runs from 40 days before now to 40 days after, because max is 80 days
     * past min, so today always sits inside it.
     */
    private fun launch(type: String, min: Long = System.currentTimeMillis() - 40 * day, max: Long = min + 80 * day): DatePickerActivity {
        val info = CalendarInitInfo(type, "When?", min, max, "dd/MM/yyyy")
        val intent = Intent(RuntimeEnvironment.getApplication(), DatePickerActivity::class.java)
            .putExtra("CALENDAR_INIT_INFO", info)
        return Robolectric.buildActivity(DatePickerActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the first enabled cell showing the number, so disabled cells with the same number are
     * skipped.
     */
    private fun tapDay(activity: DatePickerActivity, day: Int) =
        views(activity.findViewById(R.id.calendarView)).filterIsInstance<TextView>()
            .first { it.text == day.toString() && it.isEnabled }.performClick()

    @Test
    fun pickedRangeIsReturnedInSeconds() {
        val activity = launch("range")
        assertEquals("When?", activity.findViewById<TextView>(R.id.tvHeader).text.toString())
        // The later day is tapped first; the assertions below expect start 10 and end 12, so the
        // order of taps does not decide which end is which.
        tapDay(activity, 12)
        tapDay(activity, 10)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomWrapper).visibility)
        activity.findViewById<View>(R.id.confirmButton).performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The extra is in seconds; 0 is the fallback if it is missing.
        val start = Calendar.getInstance().apply { timeInMillis = shadow.resultIntent.getLongExtra("RESULT_START_DATE_IN_SECONDS", 0) * 1000 }
        val end = Calendar.getInstance().apply { timeInMillis = shadow.resultIntent.getLongExtra("RESULT_END_DATE_IN_SECONDS", 0) * 1000 }
        assertEquals(10, start.get(Calendar.DAY_OF_MONTH))
        assertEquals(12, end.get(Calendar.DAY_OF_MONTH))
        assertTrue(activity.isFinishing)
    }

    /** Opened on the 31st (today clamped to the range's end), February and then the year before are picked. */
    @Test
    fun aShorterMonthPickedOnThe31stStaysThroughAYearChange() {
        fun millis(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.timeInMillis
        // The range is 1 Jan 2025 to 31 Mar 2026, with each day fixed at noon so a time-zone shift
        // cannot move it to another date.
        val activity = launch("single", millis(2025, Calendar.JANUARY, 1), millis(2026, Calendar.MARCH, 31))
        // Going by the February assertion below, index 1 of the month spinner is February.
        activity.findViewById<Spinner>(R.id.spMonth).setSelection(1)
        // Spinner selection listeners run through the main looper, so it is idled before the next
        // change.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Spinner>(R.id.spYear).setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        tapDay(activity, 3)
        activity.findViewById<View>(R.id.confirmButton).performClick()

        val picked = Calendar.getInstance().apply {
            timeInMillis = shadowOf(activity).resultIntent.getLongExtra("RESULT_START_DATE_IN_SECONDS", 0) * 1000
        }
        assertEquals(Calendar.FEBRUARY, picked.get(Calendar.MONTH))
    }

    @Test
    fun confirmWithoutAPickCancels() {
        val activity = launch("single")
        // Nothing was tapped before confirming.
        activity.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
