package rest.com.rest.supermatch

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.gettingstarted.bottomsheet.GettingStartedBottomSheet
import rest.com.rest.home.HomeFragment
import rest.com.rest.main.MainActivity
import rest.com.rest.menu.MenuFragment
import rest.com.rest.supermatch.landing.SuperMatchLandingFragment
import rest.com.rest.supermatch.otp.MobileNumberRequiredBottomSheet
import rest.com.rest.supermatch.otp.SuperMatchOTPFragment
import rest.com.rest.supermatch.rollover.result.SuperMatchRolloverResultFragment
import rest.com.rest.supermatch.rollover.summary.SuperMatchRolloverSummaryFragment
import rest.com.rest.supermatch.search.SuperSearchFragment
import rest.com.rest.supermatch.status.bottomsheet.StatusKycLockedBottomSheet
import rest.com.rest.supermatch.status.bottomsheet.StatusTfnIneligibleBottomSheet
import rest.com.rest.supermatch.tfn.consent.SuperMatchTfnConsentFragment
import rest.com.rest.supermatch.tfn.input.SuperMatchTfnInputFragment
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import stubs.server.supermatch.SuperMatchHandler

/** SuperMatch: the status check, TFN, consent and code, fund search, rollover, status sheets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SuperMatchJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
        const val JANE = "100200"
    }

    private val stand get() = StubServers.handler<SuperMatchHandler>()

    /** The stand-in back to its data; no SuperMatch token left from an earlier test, as in a new app process. */
    @Before fun fresh() {
        StubServers.fresh()
        MemberSessionManager.getInstance().clearSession()
    }

    /** Signs in, opens the menu tab and taps "Combine my super", as the member does; waits for the status rows. */
    private fun openLanding(login: TestSession.Login = TestSession.MEMBER): MainActivity {
        TestSession.signIn(login)
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        await("menu tools") { main.find<MenuFragment>()?.view?.findViewById<View>(R.id.combineSuperLayout) }.performClick()
        await("status rows") { main.find<SuperMatchLandingFragment>()?.view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.takeIf { it.childCount > 0 } }
        return main
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.view(): View = await(T::class.java.simpleName) { find<T>()?.view }

    private fun texts(view: View) = AppScreens.texts(view)

    /** From the landing of a member whose TFN and identity check are done: consent, then the code screen. */
    private fun openCodeScreen(main: MainActivity): View {
        main.view<SuperMatchLandingFragment>().findViewById<View>(R.id.smLandingContinueBtn).also { assertTrue(it.isEnabled) }.performClick()
        main.view<SuperMatchTfnConsentFragment>().findViewById<View>(R.id.smTfnConsentContinueBtn).performClick()
        return main.view<SuperMatchOTPFragment>()
    }

    /** Enters the code the stand-in sent by SMS and waits for the search results. */
    private fun enterCode(main: MainActivity, otp: View, code: String): View {
        otp.findViewById<EditText>(R.id.otpInputView).setText(code)
        otp.findViewById<View>(R.id.otpSubmitBtn).performClick()
        return main.view<SuperSearchFragment>()
    }

    private fun verifiedMember() { stand.state(JANE).put("tfn", "123456782").put("kycStatus", "COMPLETED") }

    /** Job 1: token, member, eligibility: a member with no TFN is asked for it, and can't go on yet. */
    @Test fun landingFromMenuAsksForTheTfn() {
        val landing = openLanding().view<SuperMatchLandingFragment>()
        val texts = texts(landing)
        assertTrue(texts.toString(), texts.containsAll(listOf("Add your tax file number", "Complete your identity check", "Continue")))
        assertFalse(landing.findViewById<View>(R.id.smLandingContinueBtn).isEnabled)
    }

    /** Job 1: the getting-started task "Find and combine super" opens the same status check. */
    @Test fun landingFromGettingStartedSheet() {
        verifiedMember()
        TestSession.signIn()
        val main = AppScreens.openMain()
        await("home") { main.find<HomeFragment>() }.openPopup("/combine_my_super_explained_popup")
        val sheet = await("task sheet") { main.find<GettingStartedBottomSheet>() }
        sheet.actionButton.performClick()
        val landing = main.view<SuperMatchLandingFragment>()
        await("both checked") { texts(landing).takeIf { "Identity check complete" in it } }
        assertTrue(landing.findViewById<View>(R.id.smLandingContinueBtn).isEnabled)
    }

    /** Job 2: a TFN whose check digit is wrong is refused and the member stays on the form; a good one is added. */
    @Test fun addTfn() {
        val main = openLanding()
        main.view<SuperMatchLandingFragment>().findViewById<View>(R.id.card).performClick()
        val input = main.view<SuperMatchTfnInputFragment>()
        input.findViewById<EditText>(R.id.setTfnEditText).setText("123456789")
        input.findViewById<View>(R.id.tfnSubmitButton).performClick()
        await("TFN refused") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "An unexpected technical error occurred" } }
        assertTrue(main.find<SuperMatchTfnInputFragment>() != null && stand.state(JANE)["tfn"].asText().isEmpty())
        input.findViewById<EditText>(R.id.setTfnEditText).setText("123456782")
        input.findViewById<View>(R.id.tfnSubmitButton).performClick()
        val landing = main.view<SuperMatchLandingFragment>()
        await("TFN added") { texts(landing).takeIf { "Tax file number added" in it } }
        assertEquals("123456782", stand.state(JANE)["tfn"].asText())
    }

    /** Job 2: consent, the code sent; a wrong code is refused, the right one opens the fund search; a fund's arrow shows its details. */
    @Test fun consentThenCodeThenSearch() {
        verifiedMember()
        val main = openLanding()
        val otp = openCodeScreen(main)
        val code = await("code sent") { stand.lastCode(JANE) }
        assertTrue(stand.state(JANE)["consent"].asBoolean())
        assertEquals("Enter the code we sent to your phone *******678.", otp.findViewById<TextView>(R.id.otpSecurityMessageView).text.toString())
        otp.findViewById<EditText>(R.id.otpInputView).setText("%06d".format((code.toInt() + 1) % 1_000_000))
        otp.findViewById<View>(R.id.otpSubmitBtn).performClick()
        await("wrong code refused") { otp.findViewById<TextView>(R.id.combine_super_error_text).takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() } }
        val search = enterCode(main, otp, code)
        val texts = await("funds") { texts(search).takeIf { "Coastal Super Pty Ltd" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Found some super", "Harbour Industry Fund", "State Officers Scheme", "Still need help? Message us")))
        val fund = search.findViewById<RecyclerView>(R.id.super_search_data).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { "Coastal Super Pty Ltd" in texts(it) }
        }
        assertEquals("Coastal Super Pty Ltd", texts(fund).first())
        assertFalse("USI" in texts(fund))
        fund.findViewById<View>(R.id.expand_arrow).performClick()
        assertTrue(texts(fund).toString(), texts(fund).windowed(2).contains(listOf("USI", "11111111111001")))
    }

    /** Job 2: with no mobile number on file no code can be sent; the sheet says so and leaves SuperMatch. */
    @Test fun noMobileNumberSheet() {
        verifiedMember()
        stand.state(JANE).put("mobileNumber", "")
        val main = openLanding()
        openCodeScreen(main)
        val sheet = await("no-mobile sheet") { main.find<MobileNumberRequiredBottomSheet>() }
        assertTrue(sheet.messageView.text.isNotBlank())
        sheet.actionButton.performClick()
        await("back on the menu") { main.find<MenuFragment>() }
    }

    /** Job 2: back from the code screen shows the consent again and stays there; Continue leads on again. */
    @Test fun backFromCodeScreenToConsent() {
        verifiedMember()
        val main = openLanding()
        openCodeScreen(main)
        main.onBackPressedDispatcher.onBackPressed()
        val consent = main.view<SuperMatchTfnConsentFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(main.find<SuperMatchTfnConsentFragment>() != null)
        consent.findViewById<View>(R.id.smTfnConsentContinueBtn).performClick()
        main.view<SuperMatchOTPFragment>()
    }

    /**
     * Job 3: one fund chosen of the two open to rollover asks whether to choose more (yes stays); with both chosen,
     * the rollover is confirmed; the stand-in starts both, the result says so and leads back to the menu.
     */
    @Test fun searchChooseFundsAndRollOver() {
        verifiedMember()
        val main = openLanding()
        val otp = openCodeScreen(main)
        val search = enterCode(main, otp, await("code sent") { stand.lastCode(JANE) })
        await("funds") { texts(search).takeIf { "Coastal Super Pty Ltd" in it } }
        val list = search.findViewById<RecyclerView>(R.id.super_search_data)
        val boxes = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.super_search_item_checkbox) }.filter { it.isEnabled }
        assertEquals(2, boxes.size)
        boxes[0].performClick()
        search.findViewById<View>(R.id.super_match_footer_button).performClick()
        val dialog = await("choose more?") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).also { assertEquals("Yes", it.text.toString()) }.performClick()
        assertTrue(main.find<SuperSearchFragment>() != null)
        boxes[1].performClick()
        search.findViewById<View>(R.id.super_match_footer_button).performClick()
        val summary = main.view<SuperMatchRolloverSummaryFragment>()
        await("chosen funds") { texts(summary).takeIf { "Harbour Industry Fund" in it } }
        summary.findViewById<View>(R.id.summary_combine_now).performClick()
        val result = main.view<SuperMatchRolloverResultFragment>()
        await("result") { texts(result).takeIf { "Congratulations, your super is combined" in it } }
        assertEquals(listOf("11111111111001", "22222222222001"), stand.rollovers.single()["funds"].map { it["usi"].asText() })
        result.findViewById<View>(R.id.combine_result_footer_button).performClick()
        await("back on the menu") { main.find<MenuFragment>() }
    }

    /** Job 4: a member whose TFN the tax office won't match gets the "TFN ineligible" sheet. */
    @Test fun tfnIneligibleSheet() {
        stand.state(JANE).put("tfn", "123456782").put("tfnIneligible", true)
        val main = openLanding()
        val sheet = await("TFN sheet") { main.find<StatusTfnIneligibleBottomSheet>() }
        assertEquals("Something's not right", sheet.titleView.text.toString())
    }

    /** Job 4: a member whose identity check is locked gets the "identity check locked" sheet. */
    @Test fun identityLockedSheet() {
        stand.state(JANE).put("tfn", "123456782").put("kycStatus", "LOCKED")
        val main = openLanding()
        val sheet = await("locked sheet") { main.find<StatusKycLockedBottomSheet>() }
        assertTrue(sheet.messageView.text.isNotBlank())
    }
}
