/*
 * Drives the real MainActivity under Robolectric with the servers started once per class, signing
 * a member in through TestSession and moving between screens by nav-graph actions. The first test
 * checks the changing-jobs member card and then the intents that its share, download and form
 * buttons start. It builds the form's web activity from the captured intent to see the URL it
 * loads. The second test takes the dashboard's getting-started card through its task sheets. It
 * reopens MainActivity to see the stored progress, then switches members to show that ticks and
 * removal belong to each member.
 */
package rest.com.rest.changingjobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rest.com.rest.R
import rest.com.rest.changingjobs.activities.ChangingJobsFragment
import rest.com.rest.changingjobs.activities.TakeSuperWithMeActivity
import rest.com.rest.gettingstarted.bottomsheet.GettingStartedBottomSheet
import rest.com.rest.home.GettingStartedViewHolder
import rest.com.rest.main.MainActivity
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import rest.com.rest.util.ApiEndpoints

/** Changing jobs from the menu, and the getting-started card on the dashboard with its task sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ChangingJobsAndGettingStartedTest {
    /**
     * The servers start once for the whole class, before any test signs in.
     */
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** Member card with its labels, share by e-mail, the letter of compliance PDF, then the standard choice form with its encrypted token. */
    @Test fun changingJobs() {
        // The returned member supplies the member number that the card and the share text are
        // checked against.
        val member = TestSession.signIn()
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToChangingJobs)
        // Waits until the changing-jobs fragment is the current screen and has its view.
        val view = await("changing jobs") { (main.screen() as? ChangingJobsFragment)?.view }
        val texts = AppScreens.texts(view)
        // Clears the activities started so far, so that each later nextStartedActivity is the one
        // the preceding click launched.
        shadowOf(main).clearNextStartedActivities()
        assertTrue(texts.toString(), "Jane Citizen" in texts && member.memberId in texts)
        // The card shows each value under its label, and the fund with its ABN.
        assertEquals(listOf("Northwind Pension Fund (Northwind) ABN", "00 000 000 000", "Jane Citizen", "Member number", member.memberId,
            "Share these details with your employer", "Share", "USI", "00000000000001"), AppScreens.texts(view.findViewById(R.id.memberCard)))

        // Share goes out as a chooser, so the ACTION_SEND intent is read from the wrapper's
        // EXTRA_INTENT extra.
        view.findViewById<View>(R.id.shareButton).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Jane Citizen"))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Member number: ${member.memberId}"))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("USI: 00000000000001"))

        // Download starts a viewer intent of type application/pdf whose URI ends in the letter's
        // file name.
        view.findViewById<View>(R.id.downloadLayout).performClick()
        val pdf = shadowOf(main).nextStartedActivity
        assertEquals("application/pdf", pdf.type)
        assertTrue(pdf.data.toString().endsWith("/letter-of-compliance.pdf"))

        // Unlike share and download, the form intent is awaited, because it may be started after
        // the click returns.
        view.findViewById<View>(R.id.formLayout).performClick()
        val form = await("standard choice form") { shadowOf(main).nextStartedActivity }
        assertEquals(form.toString(), TakeSuperWithMeActivity::class.java.name, form.component?.className)
        val token = form.getStringExtra("token")!!
        // Only the length is checked. The token is treated as opaque, and any value over 20
        // characters passes.
        assertTrue(token.length > 20)
        // Builds the form activity from the captured intent so it gets the same token extra. Its
        // WebView must load the fund nomination URL with the token appended.
        val page = Robolectric.buildActivity(TakeSuperWithMeActivity::class.java, form).setup().get()
        assertEquals(ApiEndpoints.fundNominationUrl + token, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** The getting-started card, if the dashboard shows it. */
    private fun MainActivity.cardOrNull(): View? {
        // Scrolls to each adapter position in turn and idles the main looper so the holder is
        // bound before it is looked up. It returns the item view of the first
        // GettingStartedViewHolder, or null if no position holds one.
        val list = findViewById<RecyclerView>(R.id.dashboardRecyclerView)
        return (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            (list.findViewHolderForAdapterPosition(position) as? GettingStartedViewHolder)?.itemView
        }
    }

    /**
     * Waits until the card is found, for steps that need the card to exist.
     */
    private fun MainActivity.card(): View = await("getting-started card") { cardOrNull() }

    /**
     * A row counts as ticked when its arrow image was created from the teal tick drawable. A null
     * drawable compares unequal, so it counts as not ticked.
     */
    private fun ImageView.ticked() = drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_small_teal_tick

    /**
     * The card's six tasks and Skip, labelled. A task from the card: its sheet explains it, "Task complete" ticks it and counts in the progress, "Start" opens the
     * task; the state is the member's own; "Skip" asks, then removes the card.
     */
    @Test fun gettingStarted() {
        TestSession.signIn()
        var main = AppScreens.openMain()
        // The list holds six tasks plus Skip, and the later progress figure is based on those six
        // tasks.
        val tasks = listOf("Check your account details", "Change jobs", "Find and combine super", "Check insurance", "Check beneficiaries", "Check investments", "Skip")
        assertTrue(AppScreens.texts(main.card()).toString(), AppScreens.texts(main.card()).containsAll(tasks))
        // Opens the Change jobs task's sheet from its row on the card.
        main.card().findViewById<View>(R.id.changingJobsLayout).performClick()
        var sheet = await("task sheet") { main.find<GettingStartedBottomSheet>() }
        assertEquals("Change jobs", sheet.titleView.text.toString())
        assertTrue(sheet.messageView.text.isNotBlank())
        // The cancel button is the one that completes the task. The tick is awaited because the
        // card is redrawn after the sheet closes.
        sheet.cancelButton.performClick()
        await("task ticked") { main.card().findViewById<ImageView>(R.id.changingJobsArrow).ticked() }

        // Started again, the app shows the progress of the member's tasks.
        main = AppScreens.openMain()
        val card = main.card()
        // One task done out of six: 100 / 6 = 16.7, shown as 17.
        assertEquals(17, card.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertTrue(AppScreens.texts(card).toString(), "Get your super on track" in AppScreens.texts(card))
        card.findViewById<View>(R.id.changingJobsLayout).performClick()
        sheet = await("task sheet") { main.find<GettingStartedBottomSheet>() }
        // Once the task is done, its sheet hides the cancel button and leaves only the action that
        // opens the task.
        assertEquals(View.GONE, sheet.cancelButton.visibility)
        sheet.actionButton.performClick()
        // The action button leads to the changing-jobs screen.
        await("changing jobs") { main.screen() as? ChangingJobsFragment }

        // Another member has a card of their own.
        TestSession.signIn(TestSession.PENSIONER)
        // The pensioner's card is read on a fresh MainActivity after signing in.
        main = AppScreens.openMain()
        // The pensioner's row starts unticked even though the first member ticked the same task.
        assertTrue(!main.card().findViewById<ImageView>(R.id.changingJobsArrow).ticked())
        main.card().findViewById<View>(R.id.skipLayout).performClick()
        sheet = await("remove sheet") { main.find<GettingStartedBottomSheet>() }
        assertEquals("Remove from dashboard", sheet.titleView.text.toString())
        // Confirms removal. The card must disappear now and must also be absent from a newly
        // opened MainActivity.
        sheet.actionButton.performClick()
        await("card removed") { main.cardOrNull() == null }
        assertEquals(null, AppScreens.openMain().cardOrNull())

        // The first member's card stays.
        TestSession.signIn()
        main = AppScreens.openMain()
        // Back as the first member, the tick set earlier is still shown.
        assertTrue(main.card().findViewById<ImageView>(R.id.changingJobsArrow).ticked())
    }
}
