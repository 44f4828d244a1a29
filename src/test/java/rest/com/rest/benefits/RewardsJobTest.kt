/*
 * Robolectric tests of the rewards and benefits list reached from the menu, and of an offer's
 * detail, run against stub servers through helpers from MainShellTest's companion. Before each
 * test the instrumentation is put in touch mode and the stub data is reset. rewards opens the list
 * and expands it. open scrolls it to an offer and taps that offer, and detail finds the offer
 * detail's own view so its buttons can be pressed. Claims are stored by the stub, so a second
 * signed-in activity sees the state that the first one left, as another device would.
 */
package rest.com.rest.benefits

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rest.com.rest.R
import rest.com.rest.benefits.view.BannerDialogFragment
import rest.com.rest.benefits.view.BenefitListFragment
import rest.com.rest.benefits.view.OfferDetailFragment
import rest.com.rest.main.MainActivity
import rest.com.rest.main.MainShellTest.Companion.dialog
import rest.com.rest.main.MainShellTest.Companion.rows
import rest.com.rest.main.MainShellTest.Companion.screenText
import rest.com.rest.main.MainShellTest.Companion.signedInMain
import rest.com.rest.main.MainShellTest.Companion.tab
import rest.com.rest.main.MainShellTest.Companion.text
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession

/** Rewards and benefits from the menu, and an offer's detail. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    @Before fun device() {
        // Every test runs in touch mode and on fresh stub data.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        StubServers.fresh()
    }

    /** Opens rewards and benefits from the menu's account card. */
    private fun rewards(main: MainActivity): RecyclerView {
        main.tab(R.id.nav_menu)
        TestSession.await("menu") { main.findViewById<View>(R.id.layoutRewards) }.performClick()
        val list = TestSession.await("rewards") {
            // The list fragment sits in a child fragment manager of a top-level fragment, so both
            // levels are searched.
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BenefitListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        // The rewards open under their header's toggle.
        TestSession.await("rewards loaded") { list.findViewById<View>(R.id.toggle) }.performClick()
        // Waits until the "Movie tickets" row is present, which shows that the data has loaded.
        TestSession.await("rewards loaded") { rows(list).takeIf { "Movie tickets" in it } }
        return list
    }

    /** The offer detail's own view (other tabs' screens may hold views of the same ids). */
    private fun detail(main: MainActivity): View = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<OfferDetailFragment>().single().requireView()

    /** The banner that a claim or an entry shows, dismissed by its button. */
    private fun dismissBanner(main: MainActivity) =
        main.dialog<BannerDialogFragment>().dialog!!.findViewById<View>(R.id.dismissButton).performClick()

    /**
     * Scrolls to each position in turn, because a view holder exists only for a laid-out position;
     * first throws if no row contains the title.
     */
    private fun open(list: RecyclerView, title: String) = (0 until list.adapter!!.itemCount).first { position ->
        list.scrollToPosition(position)
        title in text(TestSession.await { list.findViewHolderForAdapterPosition(position) }.itemView)
    }.let { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }

    @Test
    fun rewardsListShowsCurrentRewardsCompetitionsAndBenefits() {
        val all = rows(rewards(signedInMain()))
        listOf("Movie tickets", "Win a holiday", "Health cover discount").forEach { assertTrue(all, it in all) }
        // "Coffee voucher" must not be listed.
        assertFalse(all, "Coffee voucher" in all)
    }

    @Test
    fun claimingARewardShowsItsCodeAndItStaysClaimed() {
        val main = signedInMain()
        open(rewards(main), "Movie tickets")
        TestSession.await("detail") { main.screenText().takeIf { "Claim your tickets" in it } }
        detail(main).findViewById<View>(R.id.tncTextView).performClick()
        TestSession.await("terms") { main.screenText().takeIf { "One claim per member." in it } }
        main.onBackPressedDispatcher.onBackPressed()
        TestSession.await("back at the detail") { main.screenText().takeIf { "Claim your tickets" in it } }
        detail(main).findViewById<View>(R.id.actionButton).performClick()
        dismissBanner(main)
        TestSession.await("claimed") { main.screenText().takeIf { "MOVIE-2FOR1" in it } }

        // Opened again, the reward shows as claimed.
        val again = signedInMain()
        open(rewards(again), "Movie tickets")
        TestSession.await("claimed state") { again.screenText().takeIf { "You have claimed this reward." in it } }
    }

    @Test
    fun joiningACompetition() {
        val main = signedInMain()
        open(rewards(main), "Win a holiday")
        TestSession.await("detail") { main.screenText().takeIf { "Enter the draw" in it } }
        detail(main).findViewById<View>(R.id.actionButton).performClick()
        dismissBanner(main)
        TestSession.await("joined") { main.screenText().takeIf { "You are in the draw." in it } }
    }

    @Test
    fun aClaimRefusedAsClaimedElsewhereSaysSo() {
        val main = signedInMain()
        open(rewards(main), "Movie tickets")
        TestSession.await("detail") { main.screenText().takeIf { "Claim your tickets" in it } }
        // Meanwhile claimed on another device.
        val other = signedInMain()
        open(rewards(other), "Movie tickets")
        TestSession.await("other detail") { other.screenText().takeIf { "Claim your tickets" in it } }
        detail(other).findViewById<View>(R.id.actionButton).performClick()
        dismissBanner(other)
        // The first activity still offers the claim, and its attempt is refused.
        detail(main).findViewById<View>(R.id.actionButton).performClick()
        TestSession.await("refused") { main.screenText().takeIf { "You have already claimed this offer" in it } }
    }

    @Test
    fun aBenefitShowsItsCode() {
        val main = signedInMain()
        open(rewards(main), "Travel insurance offer")
        TestSession.await("detail") { main.screenText().takeIf { "Show code" in it } }
        detail(main).findViewById<View>(R.id.actionButton).performClick()
        TestSession.await("code") { main.screenText().takeIf { "TRAVEL15" in it } }
    }
}
