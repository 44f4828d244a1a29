/*
 * Drives the investment screens end to end under Robolectric against the stub servers. Each test
 * signs in, opens the main activity and navigates to the investments destination. Every step then
 * waits through TestSession.await on the current screen fragment or on a dialog fragment, reads
 * its texts or clicks its views, and waits again, so each scenario follows the app's own
 * navigation. The scenarios cover the holdings, the help sheet, the option list and detail, and
 * the edit, confirm, fail, resubmit and pending flow. The edit scenario changes the stub data and
 * stores a switch, so it resets the servers when it ends.
 */
package rest.com.rest.investment

import android.view.View
import android.widget.EditText
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dd.CircularProgressButton
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rest.com.rest.R
import rest.com.rest.balance.BalanceManager
import rest.com.rest.investment.confirmation.ConfirmationFragment
import rest.com.rest.investment.confirmation.InvestmentConfirmationBottomSheet
import rest.com.rest.investment.confirmation.terms.ConfirmationTermsDialogFragment
import rest.com.rest.investment.editinvestments.EditInvestmentsFragment
import rest.com.rest.investment.investments.InvestmentsFragment
import rest.com.rest.investment.optiondetails.InvestmentOptionFragment
import rest.com.rest.investment.optiondetails.pie.ChartPieView
import rest.com.rest.investment.options.InvestmentOptionsFragment
import rest.com.rest.main.MainActivity
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import stubs.server.api.InvestmentHandler

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class InvestmentsJobTest {
    companion object {
        /**
         * Starts the stub servers once for the whole class, before any test signs in.
         */
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** My investments: the holdings worked out from the balance, with the choice. */
    @Test fun holdings() {
        val main = openInvestments()
        val texts = shown(main, "Balanced")
        // These are the first twenty texts in screen order, with blanks between labels and values.
        // The figures agree: 9,927.75 units × 2 = 19,855.50 for Balanced, 8,509.50 units × 1 for
        // Cash, and future contributions of 70 + 30 = 100%.
        assertEquals(listOf("Balanced", "", "Investment balance", "$19,855.50", "", "Future contributions", "70%", "", "Units", "9,927.75",
            "Cash", "", "Investment balance", "$8,509.50", "", "Future contributions", "30%", "", "Units", "8,509.50"), texts.take(20))
        assert("Manage investments" in texts)
    }

    /**
     * A help sheet from a holding; the advice from the CMS content (not the bundled copy, which
     * RestApplication loads first); the options by tab from the bundled option list (the CMS has none);
     * one option's detail with its pie chart.
     */
    @Test fun helpAdviceOptionsAndDetail() {
        val main = openInvestments()
        val texts = shown(main, "Balanced")
        assertTrue(texts.toString(), "Need advice? Talk to us" in texts)
        // The question icon on the holdings opens the help bottom sheet, which is looked up among
        // the activity's fragments rather than as the current screen.
        main.screen()!!.requireView().findViewById<View>(R.id.investmentQuestion).performClick()
        val help = await("help sheet") { main.find<InvestmentInfoBottomSheet>() }
        assertTrue(AppScreens.texts(help.requireView()).containsAll(listOf("Investment balance", "The value of your units in this option at the latest unit price.")))
        help.dismiss()
        // Dismissing the sheet must bring the holdings back as the current screen before the
        // explore button can be found on it.
        await("back to the holdings") { main.screen() as? InvestmentsFragment }

        main.screen()!!.requireView().findViewById<View>(R.id.exploreBtn).performClick()
        // Waits for the option list to fill. Titles are trimmed because the matched text can carry
        // padding.
        val options = await("options") { (main.screen() as? InvestmentOptionsFragment)?.view?.takeIf { AppScreens.texts(it).any { t -> t.trim() == "Growth" } } }
        val tabs = options.findViewById<TabLayout>(R.id.tabLayout)
        // Exactly two tabs in this order; any extra tab fails the list equality.
        assertEquals(listOf("Structured", "Tailored"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        AppScreens.tap(options, "Growth")
        // The detail counts as ready only once its pie chart view is shown, not merely created.
        val detail = await("option detail") { (main.screen() as? InvestmentOptionFragment)?.view?.takeIf { v -> AppScreens.views(v).any { it is ChartPieView && it.isShown } } }
        assertTrue(AppScreens.texts(detail).containsAll(listOf("Mostly growth assets.", "Australian shares", "40%", "International shares", "45%")))
    }

    /**
     * Manage: add an option, the refusals (an unallocated option, less than 100 %, a share past 100 %), then 50/30/20;
     * confirm with the terms; the stand-in refuses the switch for a moved switch date, the failure sheet
     * resubmits, the switch is stored (back on the confirmation, a turn of the phone does not send it again; the member submits) and then shown as pending.
     */
    @Test fun editConfirmResubmitAndPending() = try { editConfirmResubmit() } finally { StubServers.fresh() }

    private fun editConfirmResubmit() {
        val main = openInvestments()
        shown(main, "Manage investments")
        main.screen()!!.requireView().findViewById<View>(R.id.manageBtn).performClick()
        await("edit") { (main.screen() as? EditInvestmentsFragment)?.view?.takeIf { "Balanced" in AppScreens.texts(it) } }
        main.screen()!!.requireView().findViewById<View>(R.id.addBtn).performClick()
        val options = await("options to choose") { (main.screen() as? InvestmentOptionsFragment)?.view?.takeIf { AppScreens.texts(it).any { t -> t.trim() == "Growth" } } }
        AppScreens.tap(options, "Growth")
        // Waits until the detail's select button is shown, then picks Growth into the edit list.
        val detail = await("option to select") { (main.screen() as? InvestmentOptionFragment)?.view?.findViewById<View>(R.id.selectBtn)?.takeIf { it.isShown } }
        detail.performClick()
        val edit = await("edit with Growth") { (main.screen() as? EditInvestmentsFragment)?.view?.takeIf { AppScreens.texts(it).any { t -> t.trim() == "Growth" } } }

        edit.findViewById<View>(R.id.continueBtn).performClick()
        // Growth was added with nothing allocated to it, so the first continue is refused.
        assertTrue(alertSays("Allocate the rest of your balance to your investments"))
        // Balanced, Cash and Growth sit in rows 0, 1 and 2. Typing 50, 20 and 3 gives 50 + 20 + 3
        // = 73%, so 27% is left.
        type(main, 0, "50")
        type(main, 2, "20")
        type(main, 1, "3")
        edit.findViewById<View>(R.id.continueBtn).performClick()
        assertTrue(alertSays("You have 27% left to allocate."))
        // Appending a 0 turns Cash 3 into 30 and Growth 20 into 200: 50 + 30 + 200 = 280%, which
        // is 180% over. This alert appears without pressing continue.
        type(main, 1, "0")
        type(main, 2, "0")
        assertTrue(alertSays("Your allocations are 180% over 100%."))
        type(main, 2, "20")
        edit.findViewById<View>(R.id.continueBtn).performClick()

        val confirm = await("confirmation") { (main.screen() as? ConfirmationFragment)?.view }
        // The total balance is 19,855.50 + 8,509.50 = 28,365.00. Half of it is 14,182.50 and a
        // fifth is 5,673.00, the amounts shown next to Balanced and Growth.
        assertTrue(AppScreens.texts(confirm).containsAll(listOf("New investment", "$14,182.50", "Balanced", "50%", "$5,673.00", "Growth", "20%",
            "Your new investment mix applies from 15 January 2027.")))
        // Walks up from the terms text to its first clickable ancestor, since the text view itself
        // need not take clicks.
        generateSequence(confirm.findViewById<View>(R.id.text_view_terms)) { it.parent as? View }.first { it.isClickable }.performClick()
        val terms = await("terms") { main.find<ConfirmationTermsDialogFragment>() }
        terms.requireView().findViewById<View>(R.id.buttonAccept).performClick()
        // Moves the next switch date in the investment handler's data after the confirmation has
        // shown its own date, so the first submit is refused and reports the later date.
        val dates = (StubServers.handler<InvestmentHandler>().data["plans"]["RS"]["investmentRestrictions"]["investmentDates"] as ObjectNode)
        dates.put("nextSwitchDate", "2027-02-15T00:00:00+1100")
        // Submit becomes enabled once the terms are accepted.
        await("submit enabled") { confirm.findViewById<View>(R.id.submitButton).takeIf { it.isEnabled } }.performClick()

        val failed = await("failure sheet") { main.find<InvestmentConfirmationBottomSheet>()?.view }
        assertTrue(AppScreens.texts(failed).containsAll(listOf("The change could not be made for 15 February 2027", "Investment change failed", "Resubmit")))
        // The failure sheet's button resubmits. The success sheet is a new sheet instance, hence
        // the identity check against the failed one.
        failed.findViewById<View>(R.id.investmentOkBtn).performClick()
        val submitted = await("success sheet") { main.find<InvestmentConfirmationBottomSheet>()?.view?.takeIf { it !== failed } }
        assertTrue(AppScreens.texts(submitted).containsAll(listOf("Your change takes effect on 15 February 2027", "Investment change submitted")))
        // single() demands exactly one stored switch. The split lists the option ids in row order
        // with 50, 30 and 20 as decimals.
        val stored = StubServers.handler<InvestmentHandler>().pending.values.single()["balanceSplit"].toString()
        assertTrue(stored, "{id=BALU, percentage=50.0}, {id=C7U, percentage=30.0}, {id=A3U, percentage=20.0}" in stored)
        // Back to the confirmation and a turn of the phone: the resubmit it handled is not sent again; the member submits.
        main.onBackPressed()
        // recreate builds a new activity instance, so the resumed MainActivity that is not the old
        // one is awaited and used from here on.
        main.recreate()
        val turned = await("turned") { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it !== main } as? MainActivity }
        val again = await("confirmation again") { (turned.screen() as? ConfirmationFragment)?.view?.takeIf { "Growth" in AppScreens.texts(it) } }
        // Progress 0 means the recreated confirmation is not already submitting, so the resubmit
        // handled earlier was not replayed.
        assertEquals(0, again.findViewById<CircularProgressButton>(R.id.submitButton).progress)
        generateSequence(again.findViewById<View>(R.id.text_view_terms)) { it.parent as? View }.first { it.isClickable }.performClick()
        await("terms again") { turned.find<ConfirmationTermsDialogFragment>() }.requireView().findViewById<View>(R.id.buttonAccept).performClick()
        await("submit enabled again") { again.findViewById<View>(R.id.submitButton).takeIf { it.isEnabled } }.performClick()
        val done = await("success sheet") { turned.find<InvestmentConfirmationBottomSheet>()?.view }
        done.findViewById<View>(R.id.investmentOkBtn).performClick()
        // After the second success the holdings show the pending switch's effective date, and the
        // manage text is gone.
        val after = shown(turned, "Effective from 15 February 2027")
        assertTrue("Manage investments" !in after)
    }

    private fun openInvestments(): MainActivity {
        TestSession.signIn()
        val main = AppScreens.openMain()
        // Waits for BalanceManager to hold an investment before navigating, since the holdings are
        // asserted against balance values.
        await("the dashboard's balance") { BalanceManager.hasInvestment() }
        main.nav().navigate(R.id.nav_investments)
        return main
    }

    /**
     * Waits until the current screen is the holdings fragment and its texts contain [text], then
     * returns all of its texts.
     */
    private fun shown(main: MainActivity, text: String): List<String> =
        await(text) { (main.screen() as? rest.com.rest.investment.investments.InvestmentsFragment)?.view?.let { AppScreens.texts(it) }?.takeIf { text in it } }

    /** Whether the alert shown says [message]; it is closed. */
    private fun alertSays(message: String): Boolean = await("alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        .let { dialog -> (message in AppScreens.texts(dialog.window!!.decorView)).also { dialog.dismiss() } }

    /** Types [digits] one by one into the allocation field of the [row]th option, as the keyboard does. */
    private fun type(main: MainActivity, row: Int, digits: String) = digits.forEach { digit ->
        val field = await("field $row") { main.screen()!!.view?.let { v -> AppScreens.views(v).filterIsInstance<EditText>().getOrNull(row) } }
        // The field is fetched again for every digit by its index among the screen's EditTexts, so
        // it follows the screen if the rows are rebuilt after a change.
        field.requestFocus()
        // A field reading 0% takes the digit at the front. Otherwise the digit goes before the
        // last character, the percent sign, so 3% followed by 0 gives 30%.
        field.text.insert(if (field.text.toString() == "0%") 0 else field.text.length - 1, digit.toString())
        await<Boolean> { true }
    }
}
