/*
 * Drives the annual statement deep link with a signed-in member. The test waits for the statement
 * list, taps the first row, and checks the chooser intent, the PDF written to the app's files
 * directory, and the event that the member handler recorded.
 */
package rest.com.rest.statement

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rest.com.rest.R
import rest.com.rest.navigation.DeepLink
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import stubs.server.api.MemberHandler

@RunWith(RobolectricTestRunner::class)
class AnnualStatementJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** The deep link lists the statements newest first; a tap downloads one and opens it as a PDF. */
    @Test fun listDownloadAndOpenStatement() {
        TestSession.signIn()
        val main = AppScreens.openMain(DeepLink.AnnualStatements)
        // The wait ends only when the fragment is on screen, the adapter has data and at least one
        // row is laid out, because getChildAt(0) below needs a bound row.
        val list = TestSession.await("statements") {
            (main.screen() as? AnnualStatementFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.takeIf { it.adapter!!.itemCount > 0 && it.childCount > 0 }
        }
        assertEquals(listOf("Annual statement 2026", "Annual statement 2025"), AppScreens.texts(list))

        list.getChildAt(0).performClick()
        val chooser = TestSession.await("the PDF opened") {
            // Each nextStartedActivity call removes one intent from the queue, so this skips any
            // other started intents until a chooser appears.
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        // The chooser wraps the real view intent in EXTRA_INTENT, and its content URI comes from
        // the app's FileProvider authority.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        assertEquals("rest.com.rest.GenericFileProvider", view.data!!.authority)
        // ISO_8859_1 maps every byte to one character, so the binary parts of the PDF read without
        // decoding errors.
        val pdf = File(main.filesDir, "ST-100200-2026.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "Annual statement 2026" in pdf)
        // Only the most recent event is checked, and its statement date is written day-month-year.
        val event = StubServers.handler<MemberHandler>().events.last()
        assertEquals("view_annual_statement", event["event"].asText())
        assertEquals("15-08-2026", event["details"]["statement_date"].asText())
    }
}
