/*
 * Drives the signed-in account screens of MainActivity against the stub servers, reached through
 * the nav menu, and checks what they show and what the servers receive. Each test signs in first,
 * opens a destination through the open helper, and waits with TestSession.await, which hands back
 * the value of its block once it is non-null. Activities started for a result, such as the address
 * search or the country picker, are built by the test from the started intent. Their result is
 * then fed back to MainActivity with receiveResult. Saved data is checked on the server's record
 * for member "100200" and in its list of sent e-mails.
 */
package rest.com.rest.account

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rest.com.rest.R
import rest.com.rest.account.bottomsheet.AddressValidationBottomSheet
import rest.com.rest.account.bottomsheet.TfnInfoBottomSheet
import rest.com.rest.account.pds.ProductDisclosureFragment
import rest.com.rest.account.tfn.AccountSetTfnFragment
import rest.com.rest.address.AddressSearchActivity
import rest.com.rest.address.country.SelectCountryActivity
import rest.com.rest.insurance.InsuranceCoverFragment
import rest.com.rest.insurance.InsuranceInfoBottomSheet
import rest.com.rest.main.MainActivity
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import stubs.server.api.MemberHandler

/**
 * A 2000dp-tall screen lets the recycler views lay out enough rows for the childCount checks
 * below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AccountJobsTest {
    companion object {
        /**
         * Started once for the class; each test then calls StubServers.fresh() before signing in.
         */
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** My account: the member's card, plan, TFN status, contact details and postal address. */
    @Test fun accountDetails() {
        StubServers.fresh()
        TestSession.signIn()
        val main = open(R.id.actionNavToAccount)
        val texts = AppScreens.texts(account(main))
        assertTrue(texts.containsAll(listOf("Jane Citizen", "51234567", "My account details", "Member since", "02/03/2015", "Tax file number",
            "Not provided", "My contact details", "0412345678", "0298765432", "jane.citizen@example.com")))
        assertTrue(texts.any { it.startsWith("12 Harbour St") })
    }

    /**
     * A TFN whose check digit is wrong, or that is too long or holds a letter, is refused on the screen; a right one
     * (with a leading zero) is sent whole, and the account then shows it as provided, whose icon opens the information
     * sheet.
     */
    @Test fun provideTfn() {
        StubServers.fresh()
        TestSession.signIn()
        val main = open(R.id.actionNavToAccount)
        tapIcon(main, "Tax file number")
        val form = await("TFN form") { main.find<AccountSetTfnFragment>()?.view }
        val field = form.findViewById<EditText>(R.id.setTfnEditText)
        val submit = form.findViewById<View>(R.id.tfnSubmitButton)
        // Under the standard TFN check (weights 1,4,3,7,5,8,6,9,10, with a sum divisible by 11),
        // 012345678 sums to 270 and fails; 012345673 below sums to 220 and passes.
        field.setText("012345678")
        assertEquals("012 345 678", field.text.toString())
        assertFalse(submit.isEnabled)
        assertTrue("Please enter a valid tax file number" in AppScreens.texts(form))
        // Ten digits pasted, or a letter typed for a digit, are refused the same way.
        for (typed in listOf("0123456789", "12345678d")) {
            field.setText(typed)
            assertFalse(typed, submit.isEnabled)
        }

        field.setText("012345673")
        assertTrue(submit.isEnabled)
        submit.performClick()
        val done = await("updated") { ShadowDialog.getShownDialogs().lastOrNull { "Your tax file number has been updated" in AppScreens.texts(it.window!!.decorView) } }
        // The stored value keeps its leading zero and holds no spaces, although the field shows it
        // grouped in threes.
        assertEquals("012345673", StubServers.start().member("100200")!!["tfn"].asText())
        // button1 is the dialog's positive button.
        done.findViewById<View>(android.R.id.button1).performClick()

        // After the dialog the account list must show the TFN row as "Provided" before the icon is
        // tapped again.
        await("account again") { main.find<AccountDetailsFragment>()?.view?.takeIf { "Provided" in AppScreens.texts(it) } }
        tapIcon(main, "Tax file number")
        val sheet = await("TFN information") { main.find<TfnInfoBottomSheet>()?.view }
        assertTrue("Important information" in AppScreens.texts(sheet))
    }

    /** The TFN screen outside the menu (from contributions) holds one form, also after it is recreated. */
    @Test fun setTfnActivity() {
        StubServers.fresh()
        TestSession.signIn()
        val controller = Robolectric.buildActivity(SetTFNActivity::class.java).setup()
        controller.recreate()
        // Recreating restores the fragment, so exactly one copy must be present, not the restored
        // one plus a new one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is AccountSetTfnFragment })
    }

    /**
     * Contact details: without a residential address the validation sheet stops the save; with "same address" the
     * postal address picked in the address search is copied to the residential one; an overseas residential address
     * (country picker) is typed in; all is saved and confirmed by e-mail.
     */
    @Test fun editContactDetails() {
        StubServers.fresh()
        TestSession.signIn()
        val main = open(R.id.actionNavToAccount)
        tapIcon(main, "My contact details")
        val form = await("contact details") { main.find<EditContactDetailsFragment>()?.view }
        form.findViewById<EditText>(R.id.mobileNumberEditText).setText("0411222333")
        form.findViewById<View>(R.id.checkNumberButton).performClick()
        val sheet = await("address validation") { main.find<AddressValidationBottomSheet>()?.view }
        assertTrue("Important information" in AppScreens.texts(sheet))
        sheet.findViewById<View>(R.id.bottomSheetCtaBtn).performClick()
        await("sheet closed") { main.find<AddressValidationBottomSheet>() == null }
        // No e-mail yet shows that the save was stopped by the validation sheet.
        assertEquals(0, StubServers.handler<MemberHandler>().emails.size)

        // The box is ticked before the search is opened, so that the picked postal address is also
        // copied into the residential fields.
        form.findViewById<CheckBox>(R.id.checkBoxSame).isChecked = true
        form.findViewById<View>(R.id.addressLine1EditText).performClick()
        // Robolectric only records the start, so the search activity is built here from the
        // recorded intent.
        val started = await("address search") { shadowOf(main).nextStartedActivityForResult }
        val search = Robolectric.buildActivity(AddressSearchActivity::class.java, started.intent).setup().get()
        search.findViewById<EditText>(R.id.editTextSearch).setText("3 wattle")
        val list = search.findViewById<RecyclerView>(R.id.recyclerViewAddresses)
        await("address found") { list.getChildAt(0) }.performClick()
        // Passes the search's own result code and intent back to MainActivity as if the search had
        // finished.
        shadowOf(main).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        await("residential copied") { form.findViewById<EditText>(R.id.suburbResidentialEditText).text.toString() == "PARRAMATTA" }

        form.findViewById<CheckBox>(R.id.checkBoxSame).isChecked = false
        form.findViewById<View>(R.id.countryResidentialEditText).performClick()
        val countries = await("country picker") { shadowOf(main).nextStartedActivityForResult }
        val picker = Robolectric.buildActivity(SelectCountryActivity::class.java, countries.intent).setup().get()
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)
        await("New Zealand listed") { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { "NEW ZEALAND" in AppScreens.texts(it) } }.performClick()
        shadowOf(main).receiveResult(countries.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Picking a country empties the residential fields typed before, and this waits for that
        // before new values go in.
        await("residential cleared") { form.findViewById<EditText>(R.id.suburbResidentialEditText).text.isEmpty() }
        mapOf(R.id.addressLine1ResidentialEditText to "5 Kauri Rd", R.id.suburbResidentialEditText to "Ponsonby",
            R.id.stateResidentialEditText to "Auckland", R.id.postcodeResidentialEditText to "1011").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.checkNumberButton).performClick()

        await("account again") { main.find<AccountDetailsFragment>()?.view?.takeIf { "0411222333" in AppScreens.texts(it) } }
        val saved = StubServers.start().member("100200")!!
        // The postal address comes first with country code "*AU", and the typed residential values
        // come back upper-cased, for example "Ponsonby" as "PONSONBY".
        assertEquals(listOf(listOf("PARRAMATTA", "NSW", "*AU", "Postal"), listOf("PONSONBY", "AUCKLAND", "NZ", "Residential")),
            saved["membersAddressModel"].map { address -> listOf("suburb", "state", "countryCode", "membersAddressType").map { address[it].asText() } })
        val email = await("confirmation e-mail") { StubServers.handler<MemberHandler>().emails.lastOrNull() }
        assertTrue(email.toString().contains("Rest.UpdateContactDetailsEmailContent"))
    }

    /** The product disclosure documents from the content service, in a web view. */
    @Test fun productDisclosure() {
        StubServers.fresh()
        TestSession.signIn()
        val main = open(R.id.actionNavToProductDisclosureStatement)
        val web = await("PDS") { main.find<ProductDisclosureFragment>()?.view }.findViewById<WebView>(R.id.webViewPDS)
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("New product disclosure documents"))
        // The PDS web view must have JavaScript turned on.
        assertTrue(web.settings.javaScriptEnabled)
    }

    /** Insurance: the member's covers with weekly costs and the total; a cover's "?" opens its information sheet. */
    @Test fun insuranceCover() {
        StubServers.fresh()
        TestSession.signIn()
        val main = open(R.id.actionNavToInsurance)
        // More than three rows must be laid out before the texts are read, so that the totals row
        // is included.
        val list = await("covers") { main.find<InsuranceCoverFragment>()?.view?.findViewById<RecyclerView>(R.id.insuranceRecyclerView)?.takeIf { it.childCount > 3 } }
        val texts = AppScreens.texts(list)
        // The weekly total is the sum of the costs: $4.25 + $3.10 = $7.35.
        assertTrue(texts.toString(), texts.containsAll(listOf("$250,000.00", "$4.25", "$3.10", "No cover", "$7.35")))
        (0 until list.childCount).map(list::getChildAt).first { "Death cover" in AppScreens.texts(it) || "Death" in AppScreens.texts(it) }
            .findViewById<View>(R.id.insuranceQuestion).performClick()
        val sheet = await("death information") { main.find<InsuranceInfoBottomSheet>()?.view }
        assertTrue(AppScreens.texts(sheet).toString(), "Death cover" in AppScreens.texts(sheet))
    }

    /**
     * Opens the menu tab first, so that the navigation action starts from the menu.
     */
    private fun open(action: Int): MainActivity {
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        main.nav().navigate(action)
        return main
    }

    /**
     * Waits until more than five rows are laid out, so that the rows the tests look for by label
     * exist.
     */
    private fun account(main: MainActivity): RecyclerView =
        await("account") { main.find<AccountDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.accountDetailsRecyclerView)?.takeIf { it.childCount > 5 } }

    /** Taps the edit icon of the account row labelled [label]. */
    private fun tapIcon(main: MainActivity, label: String) {
        // Each row is matched by any of its texts containing the label, and the first match's edit
        // icon is tapped.
        val list = account(main)
        (0 until list.childCount).map(list::getChildAt).first { label in AppScreens.texts(it) }.findViewById<View>(R.id.editIcon).performClick()
    }
}
