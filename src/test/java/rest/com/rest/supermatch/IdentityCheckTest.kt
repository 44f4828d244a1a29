/*
 * Walks the SuperMatch identity check through MainActivity, backed by the SuperMatch handler's
 * per-member state, which is reset before each test. startCheck signs in, opens the landing and
 * passes the consent screen. The helpers then find screens, rows and form fields by waiting until
 * they appear: they scroll each RecyclerView position into view and match on texts or field hints.
 * After each typed value, tap or click, the main looper is idled so the screen can react before
 * the next step. The tall screen qualifier leaves room for more rows to be laid out at once.
 */
package rest.com.rest.supermatch

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.annotation.Config
import rest.com.rest.R
import rest.com.rest.main.MainActivity
import rest.com.rest.supermatch.address.AddressLookUpFragment
import rest.com.rest.supermatch.address.SuburbLookUpFragment
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.KycDocumentFailedBottomSheet
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.KycDocumentLockedBottomSheet
import rest.com.rest.supermatch.kyc.identity.international.KycInternationalAddressBottomSheet
import rest.com.rest.supermatch.landing.SuperMatchLandingFragment
import rest.com.rest.supermatch.kyc.consent.KycConsentFragment
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.KycCompleteBottomSheet
import rest.com.rest.supermatch.kyc.document.form.bottomsheet.status.KycDocumentCompleteBottomSheet
import rest.com.rest.supermatch.kyc.document.form.licence.KycDriverLicenceFormFragment
import rest.com.rest.supermatch.kyc.document.form.medicare.KycMedicareColorBottomSheet
import rest.com.rest.supermatch.kyc.document.form.medicare.KycMedicareFormFragment
import rest.com.rest.supermatch.kyc.document.form.passport.KycAusPassportFormFragment
import rest.com.rest.supermatch.kyc.document.menu.KycDocumentMenuFragment
import rest.com.rest.supermatch.kyc.identity.confirm.KycConfirmDetailsBottomSheet
import rest.com.rest.supermatch.kyc.identity.details.KycCheckDetailsFragment
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import rest.com.rest.util.datepicker.DatePickerFragment
import stubs.server.supermatch.SuperMatchHandler

/** The identity check from the SuperMatch landing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class IdentityCheckTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** The member has given a TFN, so the identity check is the landing's next step. */
    @Before fun tfnHeld() {
        // Resetting first means state saved by one test, such as an address, is not seen by the
        // next.
        StubServers.handler<SuperMatchHandler>().reset()
        // The member key "100200" is the one read back later to check the saved address.
        StubServers.handler<SuperMatchHandler>().state("100200").put("tfn", "123456782")
    }

    /**
     * Collects the texts of the activity's whole window, not just the current fragment.
     */
    private fun MainActivity.texts(): List<String> = AppScreens.texts(window.decorView)

    /**
     * Waits until the current screen is a T. The reified type supplies both the cast and the name
     * used in the wait's description.
     */
    private inline fun <reified T : Fragment> MainActivity.open(): T = await(T::class.java.simpleName) { screen() as? T }

    /** The row of a list whose texts hold [text], bound and on screen. */
    private fun RecyclerView.row(text: String): View = try {
        // Positions are scrolled into view one at a time, because findViewHolderForAdapterPosition
        // returns null for rows that aren't laid out. The first row with the text wins, and the
        // wait retries while none match, for example while data still loads.
        await("row $text") {
            (0 until adapter!!.itemCount).firstNotNullOfOrNull { position ->
                scrollToPosition(position)
                // The text must equal one whole text in the row; a partial match doesn't count.
                findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in AppScreens.texts(it) }
            }
        }
    } catch (e: IllegalStateException) {
        // When the wait ends in IllegalStateException, it is rethrown as an AssertionError. The
        // message carries the texts on screen and the last 8 entries of the request log returned
        // by StubServers.start(), to show where the flow stopped.
        throw AssertionError("${e.message}: ${AppScreens.texts(rootView)} after ${StubServers.start().requestLog.takeLast(8)}")
    }

    /** Opens the landing from the menu and starts the identity check from its row. */
    private fun startCheck(): MainActivity {
        TestSession.signIn()
        val main = AppScreens.openMain()
        // The menu tab is opened before the landing is navigated to, as the member would do it.
        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToSupermatchLanding)
        // The landing rows load from the server, so the wait lasts until the adapter holds at
        // least one item.
        val landing = await("landing rows") { main.screen()?.view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        // The tap goes to the row's card view, not the row itself.
        landing.row("Complete your identity check").findViewById<View>(R.id.card).performClick()
        val consent = main.open<KycConsentFragment>()
        // After consent, each test expects the check details screen to be next.
        consent.requireView().findViewById<View>(R.id.continueButton).performClick()
        return main
    }

    /**
     * Every screen in this flow keeps its list under the id recyclerView.
     */
    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recyclerView)

    /** The text field of the form row labelled [label]. */
    private fun RecyclerView.field(label: String): EditText = await("field $label") {
        (0 until adapter!!.itemCount).firstNotNullOfOrNull { position ->
            scrollToPosition(position)
            // Rows are matched by their TextInputLayout hint, which is the label, so a field is
            // found whatever it already holds.
            findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextInputLayout>(R.id.inputLayout)?.takeIf { it.hint == label }
        }
    }.editText!!

    /** Types [text] into the form row labelled [label], as the member does. */
    private fun RecyclerView.type(label: String, text: String) {
        // setText fires the form's text watchers, and idling lets the work they post run, such as
        // enabling the action button.
        field(label).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the form row labelled [label] that opens a picker rather than the keyboard. */
    private fun RecyclerView.tap(label: String) {
        // A bare ACTION_UP at (0, 0) is sent instead of a click, because these fields react to
        // touch by opening a picker rather than the keyboard.
        field(label).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks the descendant with [id], then idles so the result of the click is on screen before
     * the test continues.
     */
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The member's name and date of birth, labelled; Continue only once an address is given. Looked-up residential
     * address, confirmed; a driver licence, then an Australian passport (Submit only once typed) are verified, which
     * completes the check.
     */
    @Test fun identityCheck() {
        val main = startCheck()
        // The row is found by its "Given name" label, and its texts hold the member's name and
        // birth date as the server returned them.
        val member = AppScreens.texts(main.open<KycCheckDetailsFragment>().list().row("Given name"))
        assertEquals(listOf("Given name", "Jane", "Surname", "Citizen", "Date of birth", "12/04/1980", "Message us"), member)
        // Continue stays disabled until an address is given.
        assertFalse(main.open<KycCheckDetailsFragment>().requireView().findViewById<View>(R.id.kycFormActionButton).isEnabled)
        main.open<KycCheckDetailsFragment>().list().row("Enter residential address").click(R.id.selectAddress)
        val lookUp = main.open<AddressLookUpFragment>()
        // Typing starts the lookup, and row() then waits for the results to arrive.
        lookUp.requireView().findViewById<EditText>(R.id.lookUpInputEditText).setText("12 harbour")
        lookUp.list().row("12 HARBOUR ST, SYDNEY NSW 2000").performClick()
        val details = main.open<KycCheckDetailsFragment>()
        // Back on the details screen, this waits for the chosen address to appear in the form.
        details.list().row("12 HARBOUR ST, SYDNEY NSW 2000")
        details.requireView().click(R.id.kycFormActionButton)
        val confirm = await("confirm sheet") { main.find<KycConfirmDetailsBottomSheet>() }
        // The confirm sheet shows the address exactly as the lookup returned it.
        assertEquals("12 HARBOUR ST, SYDNEY NSW 2000", confirm.requireView().findViewById<TextView>(R.id.addressView).text.toString())
        confirm.requireView().click(R.id.confirmBtn)
        // apply lets the test check the intro row first and still tap a row in the same list.
        main.open<KycDocumentMenuFragment>().list().apply { row("You need two ID documents to complete your identity check.") }
            .row("Driver licence").performClick()
        // By the time the document menu opens, the confirmed address is stored with the lookup's
        // deliveryPointId.
        assertEquals("GNAF-NSW-1001", StubServers.handler<SuperMatchHandler>().state("100200")["address"]["deliveryPointId"].asText())

        main.open<KycDriverLicenceFormFragment>().list().apply {
            type("Licence number", "12345678")
            type("Card number", "2001234567")
            type("First name", "Jane")
        }
        main.open<KycDriverLicenceFormFragment>().requireView().click(R.id.kycFormActionButton)
        // Finishing the first document shows a sheet whose action returns to the document menu.
        val resume = await("document complete sheet") { main.find<KycDocumentCompleteBottomSheet>() }
        resume.actionButton.performClick()
        main.open<KycDocumentMenuFragment>().list().row("Australian passport").performClick()
        // Submit stays disabled on the passport form until its fields are typed.
        assertFalse(main.open<KycAusPassportFormFragment>().requireView().findViewById<View>(R.id.kycFormActionButton).isEnabled)
        main.open<KycAusPassportFormFragment>().list().apply {
            type("Passport number", "PA1234567")
            type("First name", "Jane")
        }
        main.open<KycAusPassportFormFragment>().requireView().click(R.id.kycFormActionButton)
        // The second verified document completes the check.
        val complete = await("identity check complete sheet") { main.find<KycCompleteBottomSheet>() }
        complete.actionButton.performClick()
        val landing = main.open<SuperMatchLandingFragment>()
        // The landing's row now reads Completed.
        landing.requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).row("Completed")
    }

    /**
     * An address entered by hand with the suburb looked up; the international address sheet; a licence that the check
     * doesn't know is refused, then locked on the second attempt; a green Medicare card (expiry from the month picker)
     * with a wrong reference number is refused, then verified; save and exit returns to the landing, where the check
     * can be resumed, as the exit sheet says.
     */
    @Test fun manualAddressRefusedDocumentAndSaveAndExit() {
        val main = startCheck()
        val details = main.open<KycCheckDetailsFragment>()
        // The link is a ClickableSpan inside the text, so clickLink invokes the span directly
        // rather than clicking the view.
        details.list().row("Live at an international address? Please click here.").findViewById<TextView>(R.id.smIdentityInternationalLink).clickLink()
        val international = await("international sheet") { main.find<KycInternationalAddressBottomSheet>() }
        assertEquals("International address", international.titleView.text.toString())
        // Dismissing the sheet returns to the details form.
        international.dismiss()
        // Choosing manual entry shows the street fields in the form.
        details.list().row("Enter address manually").findViewById<TextView>(R.id.smIdentityEnterManually).clickLink()
        details.list().apply {
            type("Street number", "3")
            type("Street name", "Wattle Rd")
        }
        // Focusing Suburb opens the suburb look-up screen instead of taking typed text.
        details.list().field("Suburb").requestFocus()
        val suburbs = main.open<SuburbLookUpFragment>()
        suburbs.requireView().findViewById<EditText>(R.id.lookUpInputEditText).setText("parra")
        suburbs.list().row("PARRAMATTA, NSW, 2150").performClick()
        // Once a suburb is chosen, Continue works without a looked-up address.
        main.open<KycCheckDetailsFragment>().requireView().click(R.id.kycFormActionButton)
        val confirm = await("confirm sheet") { main.find<KycConfirmDetailsBottomSheet>() }
        // The sheet joins the typed parts with the chosen suburb in upper case, for example "3"
        // and "Wattle Rd" with PARRAMATTA, NSW, 2150 give "3 WATTLE RD PARRAMATTA NSW 2150".
        assertEquals("3 WATTLE RD PARRAMATTA NSW 2150", confirm.requireView().findViewById<TextView>(R.id.addressView).text.toString())
        confirm.requireView().click(R.id.confirmBtn)
        main.open<KycDocumentMenuFragment>().list().row("Driver licence").performClick()
        // The stored street name keeps the case it was typed in.
        assertEquals("Wattle Rd", StubServers.handler<SuperMatchHandler>().state("100200")["address"]["streetName"].asText())

        // The same unknown licence is submitted twice: attempt 0 must be refused and attempt 1
        // locked.
        repeat(2) { attempt ->
            main.open<KycDriverLicenceFormFragment>().list().apply {
                type("Licence number", "87654321")
                type("Card number", "2009999999")
                type("First name", "Jane")
            }
            main.open<KycDriverLicenceFormFragment>().requireView().click(R.id.kycFormActionButton)
            if (attempt == 0) {
                val failed = await("document failed sheet") { main.find<KycDocumentFailedBottomSheet>() }
                assertEquals("Document verification failed", failed.titleView.text.toString())
                failed.actionButton.performClick()
            } else {
                val locked = await("document locked sheet") { main.find<KycDocumentLockedBottomSheet>() }
                locked.actionButton.performClick()
            }
        }
        // After the locked sheet, the menu offers another document type.
        main.open<KycDocumentMenuFragment>().list().row("Medicare card").performClick()
        // The colour field opens a sheet instead of the keyboard, so it is tapped.
        main.open<KycMedicareFormFragment>().list().tap("Card colour")
        await("colour sheet") { main.find<KycMedicareColorBottomSheet>() }.requireView().click(R.id.medicareGreenBtn)
        // Reference "2" is refused first, then "1" is verified; every field is retyped each time.
        listOf("2", "1").forEach { reference ->
            main.open<KycMedicareFormFragment>().list().apply {
                type("Medicare number", "2123456701")
                type("Individual reference number", reference)
                type("Full name as on your card", "Jane Citizen")
                tap("Expiry")
            }
            val picker = await("month picker") { main.find<DatePickerFragment>() }
            (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            main.open<KycMedicareFormFragment>().requireView().click(R.id.kycFormActionButton)
            // The failed sheet's action returns to the form for the next reference.
            if (reference == "2") await("document failed sheet") { main.find<KycDocumentFailedBottomSheet>() }.actionButton.performClick()
        }
        // The second reference is verified and its sheet returns to the document menu.
        await("document complete sheet") { main.find<KycDocumentCompleteBottomSheet>() }.actionButton.performClick()
        main.open<KycDocumentMenuFragment>()
        // Going back from the document menu asks whether to leave the check.
        main.onBackPressedDispatcher.onBackPressed()
        // The sheet is matched by class name and must be resumed, so a sheet that is only added
        // but not yet shown doesn't count.
        val exit = await("exit sheet") { AppScreens.fragments(main.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "KycExitBottomSheet" && it.isResumed } }
        // On failure, the assertion message lists the sheet's texts.
        assertTrue(AppScreens.texts(exit.requireView()).toString(), AppScreens.texts(exit.requireView()).any { "finish your identity check later" in it })
        exit.requireView().click(R.id.bottomSheetCtaBtn)
        val landing = main.open<SuperMatchLandingFragment>()
        // After save and exit, the landing offers to resume the check.
        landing.requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).row("Resume check")
    }

    /**
     * Only the first ClickableSpan is clicked; a text without one fails on first().
     */
    private fun TextView.clickLink() {
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).first().onClick(this)
        // Idling lets the navigation or sheet started by the span take place.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
