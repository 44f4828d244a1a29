/*
 * Exercises the appointment scheduler fragment under Robolectric. Each UI test turns a slot-list
 * JSON into an info object with AppointmentSchedulerFacade.createAppointmentInfo and passes it in
 * the "LPAppointmentInitInfo" argument. It then attaches the fragment to a live activity and
 * drains the main looper before reading views. A recording Host stands in for the scheduler's
 * caller so the tests can see the confirmed slot and the close. The payload holds one future slot
 * and one past slot, and both UI tests expect a single row.
 */
package app.appointment.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rest.com.rest.R
import sdk.modules.scheduler.AppointmentSchedulerOperations

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentSchedulerFragmentTest {

    /**
     * Records what the scheduler reports back; load draws nothing, so no image is fetched even
     * when a slot carries an image URL.
     */
    private class Host : AppointmentSchedulerOperations {
        var confirmed: AppointmentSlot? = null
        var closed = false
        override fun load(imageView: ImageView, url: String) {}
        override fun onAppointmentConfirmed(slot: AppointmentSlot) { confirmed = slot }
        override fun onSchedulerClosed() { closed = true }
    }

    /**
     * start is in epoch seconds plus 60, so slot "a" opens a minute from now and runs 1800 s.
     * "old" starts 172800 s (two days) earlier and has no end. For example, at now = 1,000,000 s,
     * "a" spans 1,000,060 to 1,001,860 and "old" starts at 827,260.
     */
    private fun slotsJson(type: String = "scheduleSlotList"): JSONObject {
        val start = System.currentTimeMillis() / 1000 + 60
        return JSONObject().put("type", type).put("title", "Book a call").put("slots", org.json.JSONArray()
            .put(JSONObject().put("id", "a").put("start", start).put("end", start + 1800).put("title", "Call with an adviser"))
            .put(JSONObject().put("id", "old").put("start", start - 86400 * 2).put("title", "Past slot")))
    }

    @Test
    fun pickedSlotIsConfirmedToTheHost() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, because views inflated afterwards resolve
        // their attributes from it.
        activity.setTheme(R.style.AppTheme)
        val host = Host()
        val info = AppointmentSchedulerFacade.createAppointmentInfo(activity, slotsJson(), host)
        val fragment = AppointmentSchedulerFragment().apply {
            arguments = Bundle().apply { putParcelable("LPAppointmentInitInfo", info) }
        }
        // commitNow attaches the fragment synchronously so requireView works; the idle then runs
        // whatever the fragment posted to the main thread.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        assertEquals("Book a call", root.findViewById<TextView>(R.id.headerTitle).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.appointmentList)
        // A RecyclerView only creates view holders during layout, so without this
        // findViewHolderForAdapterPosition(0) returns null; 0 as a measure spec is UNSPECIFIED.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Two slots went in but one row is expected: the slot dated two days back must be left
        // out.
        assertEquals(1, list.adapter!!.itemCount)
        val confirm = root.findViewById<Button>(R.id.buttonConfirm)
        // Confirm stays disabled until a slot has been picked.
        assertFalse(confirm.isEnabled)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Call with an adviser", row.findViewById<TextView>(R.id.appointmentTitle).text.toString())
        row.performClick()
        // Lets any work the click posted run before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        // No looper idle follows the confirm click, so the host must hear both the confirmed slot
        // and the close synchronously within it.
        assertEquals("a", host.confirmed?.id)
        assertTrue(host.closed)
    }

    /** After a process restore the info comes back from its parcel: its days and slot texts must too. */
    @Test
    fun aRestoredSchedulerStillShowsItsSlots() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Adds an image field to the first slot so the parcel round trip has to carry it too.
        val json = slotsJson().apply { getJSONArray("slots").getJSONObject(0).put("imageUrl", "http://127.0.0.1/a.png") }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(AppointmentSchedulerFacade.createAppointmentInfo(activity, json, Host()), 0)
        // Rewinds to the start of the written data; without it readParcelable would read from the
        // end and find nothing.
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<LPAppointmentInfo>(LPAppointmentInfo::class.java.classLoader)
        // The parcel is recycled only after reading, once the restored info has been built from
        // it.
        parcel.recycle()
        val fragment = AppointmentSchedulerFragment().apply {
            arguments = Bundle().apply { putParcelable("LPAppointmentInitInfo", restored) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.appointmentList)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The restored info must give the same single row as the freshly built one, so the slot's
        // start time has to survive the parcel.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Call with an adviser", row.findViewById<TextView>(R.id.appointmentTitle).text.toString())
    }

    /**
     * Passes only if createAppointmentInfo throws IllegalArgumentException for a type other than
     * the slot list.
     */
    @Test(expected = IllegalArgumentException::class)
    fun otherContentTypesAreRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppointmentSchedulerFacade.createAppointmentInfo(activity, slotsJson("cardList"), Host())
    }
}
