/*
 * Robolectric tests that drive the beneficiaries screens of MainActivity against the stub servers
 * and check both what the screens show and what the beneficiary and member stubs recorded. Each
 * test resets the stub data with fresh, signs in and then calls openList, in that order, before it
 * taps through the screens. Every screen change is awaited by polling a lambda until it yields a
 * value. Shared helpers carry the common steps: rows finds whichever beneficiary list is open,
 * pick answers a search activity started for a result, choose turns the wheel picker, and answer
 * and dialogTexts work the latest dialog.
 */
package rest.com.rest.beneficiaries

import android.app.Activity
import android.os.Looper
import com.dd.CircularProgressButton
import java.time.Duration
import com.fasterxml.jackson.databind.JsonNode
import android.app.Dialog
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.NumberPicker
import com.aigestudio.wheelpicker.WheelPicker
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rest.com.rest.address.AddressSearchActivity
import rest.com.rest.address.country.SelectCountryActivity
import rest.com.rest.address.suburb.SuburbSearchActivity
import rest.com.rest.beneficiaries.fragments.AddNonBindingFragment
import rest.com.rest.beneficiaries.fragments.EditBeneficiaryFragment
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import rest.com.rest.R
import rest.com.rest.beneficiaries.fragments.AddBindingFragment
import rest.com.rest.beneficiaries.fragments.BeneficiariesFragment
import rest.com.rest.beneficiaries.fragments.EditBeneficiaryPercentageFragment
import rest.com.rest.beneficiaries.fragments.ViewBeneficiaryFragment
import rest.com.rest.account.EditContactDetailsFragment
import rest.com.rest.beneficiaryholder.BeneficiaryState
import rest.com.rest.main.MainActivity
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import stubs.server.api.BeneficiaryHandler
import stubs.server.api.MemberHandler

/**
 * A very tall screen keeps these short lists fully laid out, so the rows the tests reach through
 * getChildAt are attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BeneficiariesJobTest {
    companion object {
        /**
         * The servers start once for the class; each test then calls fresh so that it starts from
         * the same stored nominations.
         */
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** From the menu: the member's nominations with their shares, and the tiles to add one. */
    @Test fun list() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        val texts = AppScreens.texts(main.screen()!!.requireView())
        // The shares shown, 60 for Tom and 40 for Amy, add up to 100; each row lists its fields in
        // the order the screen lays them out.
        assertEquals(listOf("My beneficiaries", "Provided", "NA", "Tom Citizen", "60", "Spouse", "Non-binding", "Provided", "NA", "Amy Citizen", "40",
            "Child", "Non-binding", "Add a beneficiary", "Non binding beneficiary", "Binding beneficiary"), texts)
    }

    /**
     * A row opens the beneficiary; deleting it hands its share to the others, which must make 100 %. The last one
     * is replaced by the member's estate.
     */
    @Test fun viewAndDelete() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        // Row 0 is Tom, as the list test's order shows.
        rows(main).getChildAt(0).performClick()
        val view = await("Tom's details") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { "Tom" in AppScreens.texts(it) } }
        assertTrue(AppScreens.texts(view).containsAll(listOf("Mr", "Tom", "Citizen", "30/09/1978", "Male", "Spouse", "60", "Non-binding")))

        val fragment = main.find<ViewBeneficiaryFragment>()!!
        val menu = RoboMenu(main)
        // The menu is built by hand on a RoboMenu, so the delete item's visibility, as set by
        // onPrepareOptionsMenu, can be checked before it is selected.
        fragment.onCreateOptionsMenu(menu, main.menuInflater)
        fragment.onPrepareOptionsMenu(menu)
        val delete = menu.findItem(R.id.deleteBeneficiary)
        assertTrue(delete.isVisible)
        fragment.onOptionsItemSelected(delete)
        // Confirms the deletion in the dialog it raises.
        answer(DialogInterface.BUTTON_POSITIVE)

        val allocation = await("the remaining shares") { main.find<EditBeneficiaryPercentageFragment>()?.view }
        // The allocation list is awaited until only Amy's row is left, since it can show before
        // the deleted row is gone.
        val left = await("Amy alone") { rows(main).takeIf { it.childCount == 1 } }
        assertTrue("Amy Citizen" in AppScreens.texts(left))
        // Amy's 40 is raised to 100, because the remaining shares must total 100.
        left.getChildAt(0).findViewById<EditText>(R.id.edittextPercentage).setText("100")
        allocation.findViewById<View>(R.id.checkNumberButton).performClick()

        await("the list again") { (main.screen() as? BeneficiariesFragment)?.view?.takeIf { rows(main).childCount == 1 } }
        // Reads back the nomination that the stub stored for member 100200, so the check is on
        // what was sent and not only on what is shown.
        val saved = StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"]
        assertEquals(listOf("Amy" to 100.0), saved.map { it["givenNames"].asText() to it["percentage"].asDouble() })

        // The last one can only be deleted in favour of the member's estate.
        rows(main).getChildAt(0).performClick()
        val amy = await("Amy's details") { main.find<ViewBeneficiaryFragment>()?.takeIf { "Amy" in AppScreens.texts(it.requireView()) } }
        // A bare RoboMenuItem is enough here, because only the item id is passed to
        // onOptionsItemSelected.
        amy.onOptionsItemSelected(RoboMenuItem(R.id.deleteBeneficiary))
        answer(DialogInterface.BUTTON_POSITIVE)
        // The second positive answer accepts handing the last share to the estate, after the first
        // has confirmed the deletion.
        answer(DialogInterface.BUTTON_POSITIVE)
        await("the estate listed") { main.find<BeneficiariesFragment>()?.view?.takeIf { "My ESTATE" in AppScreens.texts(it) } }
        val estate = StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"]
        // The stored nomination becomes a single ESTATE entry at 100.
        assertEquals(listOf("ESTATE" to 100.0), estate.map { it["relationshipCode"].asText() to it["percentage"].asDouble() })
    }

    /** Signs in afresh and opens the shares from the list's edit icon. */
    private fun openAllocation(): Pair<MainActivity, View> {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        rows(main).getChildAt(0).findViewById<View>(R.id.edit).performClick()
        return main to await("the shares") { main.find<EditBeneficiaryPercentageFragment>()?.view?.takeIf { rows(main).childCount == 2 } }
    }

    /** The list's edit icon re-allocates the shares; a total other than 100 % is refused before anything is sent. */
    @Test fun reallocate() {
        val (main, allocation) = openAllocation()
        val check = allocation.findViewById<View>(R.id.checkNumberButton)
        // The check button stays hidden until a share is changed.
        assertFalse(check.isShown)
        // 50 plus Amy's unchanged 40 makes 90, so the check is refused with a dialog.
        rows(main).getChildAt(0).findViewById<EditText>(R.id.edittextPercentage).setText("50")
        assertTrue(check.isShown)
        check.performClick()
        assertTrue("Please check all allocations equal 100% when combined." in dialogTexts())
        // The refusal is dismissed so that it is not taken for the next dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // 50 plus 50 makes 100, so this check saves and returns to the list.
        rows(main).getChildAt(1).findViewById<EditText>(R.id.edittextPercentage).setText("50")
        check.performClick()
        await("the list again") { main.screen() as? BeneficiariesFragment }
        val saved = StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"]
        assertEquals(listOf(50.0, 50.0), saved.map { it["percentage"].asDouble() })
    }

    /** Back during the pause that shows a saved allocation leaves for the list at once, and nothing else moves. */
    @Test fun backWhileAllocationSaved() {
        val (main, allocation) = openAllocation()
        // 40 plus 60 makes 100, so the allocation is accepted.
        rows(main).getChildAt(0).findViewById<EditText>(R.id.edittextPercentage).setText("40")
        rows(main).getChildAt(1).findViewById<EditText>(R.id.edittextPercentage).setText("60")
        val check = allocation.findViewById<CircularProgressButton>(R.id.checkNumberButton)
        check.performClick()
        // Progress 100 marks the button's completed state; back is taken while it is shown.
        await("saved") { check.progress == 100 }
        main.nav().navigateUp() // as back does
        // Two seconds of main-looper time let any step that the save queued with a delay run; the
        // screen must still be the list afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(main.screen() is BeneficiariesFragment)
    }

    /** A binding nomination form is e-mailed to the member's address. */
    @Test fun bindingFormByEmail() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        main.find<BeneficiariesFragment>()!!.requireView().findViewById<View>(R.id.view_binding_beneficiary).performClick()
        val form = await("binding form") { main.find<AddBindingFragment>()?.view }
        form.findViewById<View>(R.id.emailFormButton).performClick()
        // The last event recorded by the member stub is the one the e-mail button sent.
        val event = await("event sent") { StubServers.handler<MemberHandler>().events.lastOrNull() }
        assertEquals("beneficiary_email", event["event"].asText())
        assertEquals("jane.citizen@example.com", event["details"]["email"].asText())
        // The confirmation dialog must name the address that the form went to.
        assertTrue(await("sent dialog") { dialogTexts().takeIf { it.isNotEmpty() } }.any { "jane.citizen@example.com" in it })
    }

    /** Without an e-mail address the form can't be sent: the member is led to the contact details and back. */
    @Test fun noEmailLeadsToContactDetails() {
        StubServers.fresh()
        TestSession.signIn(TestSession.SECOND_ACCOUNT)
        // The second account's list may be empty, so openList does not wait for rows.
        val main = openList(listed = false)
        main.find<BeneficiariesFragment>()!!.requireView().findViewById<View>(R.id.view_binding_beneficiary).performClick()
        val form = await("binding form") { main.find<AddBindingFragment>()?.view }
        form.findViewById<View>(R.id.emailFormButton).performClick()
        // Nothing is sent before the missing address is dealt with; the dialog's positive answer
        // leads to the contact details.
        assertTrue(StubServers.handler<MemberHandler>().events.isEmpty())
        answer(DialogInterface.BUTTON_POSITIVE)

        val contact = await("contact details") { main.find<EditContactDetailsFragment>()?.view }
        contact.findViewById<EditText>(R.id.emailEditText).setText("jane.two@example.com")
        contact.findViewById<CheckBox>(R.id.checkBoxSame).isChecked = true
        contact.findViewById<View>(R.id.checkNumberButton).performClick()
        await("back at the list") { main.screen() as? BeneficiariesFragment }
        // The new address is checked in the member record that the stub holds for 100400.
        assertEquals("jane.two@example.com", StubServers.start().member("100400")!!["email"].asText())
    }

    /**
     * A new non-binding beneficiary: title and relationship from the wheel, the date of birth from the date picker,
     * an overseas address after the country picker; then the shares of all three are set and saved.
     */
    @Test fun addNonBinding() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        main.find<BeneficiariesFragment>()!!.requireView().findViewById<View>(R.id.view_non_binding_beneficiary).performClick()
        await("non-binding intro") { main.find<AddNonBindingFragment>()?.view }.findViewById<View>(R.id.addNonBindingButton).performClick()
        val form = await("the form") { main.find<EditBeneficiaryFragment>()?.view }

        form.findViewById<View>(R.id.titleEditText).performClick()
        // Picking "Ms" as the title also ticks the female box, as checked further down.
        choose(form, "Ms")
        form.findViewById<EditText>(R.id.givenNameEditText).setText("Sam")
        form.findViewById<EditText>(R.id.surnameEditText).setText("Citizen")
        form.findViewById<View>(R.id.dobEditText).performClick()
        val date = await("date picker") { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) }
        // DatePicker months count from 0, so 5 is June: the field shows "15 June 2001" and the
        // stored birth date starts "2001-06".
        date.findViewById<DatePicker>(R.id.datePicker).updateDate(2001, 5, 15)
        // button1 is the dialog's positive button.
        date.findViewById<View>(android.R.id.button1).performClick()
        form.findViewById<View>(R.id.relationshipEditText).performClick()
        choose(form, "Interdependent")

        form.findViewById<View>(R.id.countryEditText).performClick()
        // The picker lists the country in capitals, while the form field shows it as "New
        // zealand".
        pick<SelectCountryActivity>(main, R.id.recyclerView, "NEW ZEALAND")
        await("overseas") { form.findViewById<EditText>(R.id.countryEditText).text.toString() == "New zealand" }
        form.findViewById<EditText>(R.id.addressLine1EditText).setText("5 Kauri Rd")
        form.findViewById<EditText>(R.id.suburbEditText).setText("Ponsonby")
        form.findViewById<EditText>(R.id.postcodeEditText).setText("1011")
        assertEquals(listOf("Ms", "Sam", "Citizen", "15 June 2001", "Interdependent", "5 Kauri Rd", "Ponsonby", "1011", "New zealand"),
            listOf(R.id.titleEditText, R.id.givenNameEditText, R.id.surnameEditText, R.id.dobEditText, R.id.relationshipEditText,
                R.id.addressLine1EditText, R.id.suburbEditText, R.id.postcodeEditText, R.id.countryEditText).map { form.findViewById<EditText>(it).text.toString() })
        assertTrue(form.findViewById<CheckBox>(R.id.femaleCheckBox).isChecked)
        form.findViewById<View>(R.id.saveButton).performClick()
        // Lets await take one pass before the dialog check, so that a dialog raised by the save
        // would already be showing.
        await { true }
        // No dialog showing means the form was accepted.
        assertEquals(emptyList<String>(), dialogTexts())
        val allocation = await("the shares") { main.find<EditBeneficiaryPercentageFragment>()?.view?.takeIf { rows(main).childCount == 3 } }
        // 50, 30 and 20 make 100 across Tom, Amy and Sam, in list order.
        listOf("50", "30", "20").forEachIndexed { i, share -> rows(main).getChildAt(i).findViewById<EditText>(R.id.edittextPercentage).setText(share) }
        allocation.findViewById<View>(R.id.checkNumberButton).performClick()
        await("the list again") { main.find<BeneficiariesFragment>()?.view?.takeIf { rows(main).childCount == 3 } }
        // Index 2 is Sam, added after the two existing beneficiaries.
        val sam = StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"][2]
        // Only the first seven characters of the birth date, year and month, are compared;
        // JsonNode values are turned into text and any other values are left as they are.
        assertEquals(listOf("MS", "Sam", "Female", "2001-06", "INTERDEP", "20.0", "5 Kauri Rd", "NZ"),
            listOf(sam["title"], sam["givenNames"], sam["gender"], sam["birthDate"].asText().take(7), sam["relationshipCode"], sam["percentage"],
                sam["address"]["addressLine1"], sam["address"]["countryCode"]).map { (it as? JsonNode)?.asText() ?: it })
    }

    /**
     * Editing the second beneficiary's address: a tap opens the address search and its result fills the fields; "enter
     * manually" frees them and the suburb then comes from the suburb search. The saved beneficiary is shown.
     */
    @Test fun editAddress() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        // Row 1 is Amy.
        rows(main).getChildAt(1).performClick()
        await("Amy's details") { main.find<ViewBeneficiaryFragment>()?.view }.findViewById<View>(R.id.edit).performClick()
        val form = await("the form") { main.find<EditBeneficiaryFragment>()?.view?.takeIf { "Amy" in AppScreens.texts(it) } }

        form.findViewById<View>(R.id.addressLine1EditText).performClick()
        // pick returns the search screen's state field as it was before the row was tapped, here
        // "NSW".
        val search = pick<AddressSearchActivity>(main, R.id.recyclerViewAddresses, "12 HARBOUR ST, SYDNEY NSW 2000") {
            it.findViewById<EditText>(R.id.editTextSearch).setText("12 harbour")
        }
        await("address filled") { form.findViewById<EditText>(R.id.suburbEditText).text.toString() == "SYDNEY" }
        assertEquals("NSW", search)

        form.findViewById<View>(R.id.addressLine1EditText).performClick()
        // The manual path taps no row, so it is driven without pick and the result is handed back
        // to the activity by hand.
        val manual = await("address search") { shadowOf(main).nextStartedActivityForResult }
        val activity = Robolectric.buildActivity(AddressSearchActivity::class.java, manual.intent).setup().get()
        activity.findViewById<View>(R.id.buttonEnterManually).performClick()
        shadowOf(main).receiveResult(manual.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The suburb search opens on a touch-down rather than a click, so a raw ACTION_DOWN is
        // dispatched.
        form.findViewById<EditText>(R.id.suburbEditText).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        pick<SuburbSearchActivity>(main, R.id.recyclerViewSuburbs, "PARRAMATTA") { it.findViewById<EditText>(R.id.search).setText("PARRA") }
        // Picking PARRAMATTA also fills its postcode, 2150.
        await("suburb filled") { form.findViewById<EditText>(R.id.postcodeEditText).text.toString() == "2150" }
        form.findViewById<EditText>(R.id.addressLine1EditText).setText("3 Wattle Rd")
        form.findViewById<View>(R.id.saveButton).performClick()

        // The address is shown as one multi-line text, so the texts are joined before the suburb
        // is looked for.
        val view = await("saved") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { "PARRAMATTA" in AppScreens.texts(it).joinToString() } }
        assertTrue(AppScreens.texts(view).containsAll(listOf("Amy", "14/02/2008", "Child")))
        assertTrue(AppScreens.texts(view).any { it.startsWith("3 Wattle Rd\nPARRAMATTA, NSW 2150") })
        val amy = StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"][1]
        // The stub stores the domestic address with country code "*AU".
        assertEquals(listOf("3 Wattle Rd", "PARRAMATTA", "NSW", "2150", "*AU"),
            listOf("addressLine1", "suburb", "state", "postCode", "countryCode").map { amy["address"][it].asText() })

        // Tom's date of birth goes back with Amy's edit as it was stored, and again on a second save, and still shows.
        val tomBorn = { StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"][0]["birthDate"].asText() }
        // Saving Amy sends Tom's birth date back in the stored format, unchanged.
        assertEquals("1978-09-30T00:00:00+1000", tomBorn())
        view.findViewById<View>(R.id.edit).performClick()
        await("the form again") { main.find<EditBeneficiaryFragment>()?.view }.findViewById<View>(R.id.saveButton).performClick()
        // A different view instance shows that the details screen was rebuilt after the second
        // save.
        await("saved again") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { it !== view } }
        assertEquals("1978-09-30T00:00:00+1000", tomBorn())
        // Pops the details screen to get back to the list.
        main.nav().popBackStack()
        await("the list again") { main.find<BeneficiariesFragment>()?.view?.takeIf { rows(main).childCount == 2 } }
        rows(main).getChildAt(0).performClick()
        val tom = await("Tom's details") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { "Tom" in AppScreens.texts(it) } }
        assertTrue("30/09/1978" in AppScreens.texts(tom))
    }

    /** An address edit left with back saves nothing, and the details still show the stored address. */
    @Test fun editLeftWithBack() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        rows(main).getChildAt(1).performClick()
        // The details text before editing, to compare after leaving the form.
        val before = AppScreens.texts(await("Amy's details") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { "Amy" in AppScreens.texts(it) } })
        main.find<ViewBeneficiaryFragment>()!!.requireView().findViewById<View>(R.id.edit).performClick()
        val form = await("the form") { main.find<EditBeneficiaryFragment>()?.view?.takeIf { "Amy" in AppScreens.texts(it) } }
        form.findViewById<EditText>(R.id.addressLine1EditText).setText("3 Wattle Rd")
        main.nav().navigateUp() // as the form's back does
        val view = await("Amy's details again") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { "Amy" in AppScreens.texts(it) } }
        // The same texts show that the unsaved address change was dropped.
        assertEquals(before, AppScreens.texts(view))
    }

    /** Tom's address changed to an overseas one: a suburb left empty is asked for, then the address is saved and shown. */
    @Test fun editOverseasAddress() {
        StubServers.fresh()
        TestSession.signIn()
        val main = openList()
        rows(main).getChildAt(0).performClick()
        await("Tom's details") { main.find<ViewBeneficiaryFragment>()?.view }.findViewById<View>(R.id.edit).performClick()
        val form = await("the form") { main.find<EditBeneficiaryFragment>()?.view?.takeIf { "Tom" in AppScreens.texts(it) } }
        form.findViewById<View>(R.id.countryEditText).performClick()
        pick<SelectCountryActivity>(main, R.id.recyclerView, "UNITED KINGDOM")
        await("overseas") { form.findViewById<EditText>(R.id.countryEditText).text.toString() == "United kingdom" }
        form.findViewById<EditText>(R.id.addressLine1EditText).setText("221B Baker St")
        form.findViewById<EditText>(R.id.postcodeEditText).setText("NW1 6XE")
        form.findViewById<View>(R.id.saveButton).performClick()
        // An overseas address without a suburb is refused with a dialog.
        assertTrue("Please enter a valid suburb." in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()

        form.findViewById<EditText>(R.id.suburbEditText).setText("London")
        form.findViewById<View>(R.id.saveButton).performClick()
        // The saved suburb is shown, and stored, in capitals.
        val view = await("saved") { main.find<ViewBeneficiaryFragment>()?.view?.takeIf { "LONDON" in AppScreens.texts(it).joinToString() } }
        assertTrue("Tom" in AppScreens.texts(view) && AppScreens.texts(view).any { it.startsWith("221B Baker St\nLONDON") && it.endsWith("United kingdom") })
        val tom = StubServers.handler<BeneficiaryHandler>().nomination("100200")!!["memberBeneficiaryDetails"][0]
        // The stored address carries the country code "GB" from the picker's choice.
        assertEquals(listOf("221B Baker St", "LONDON", "NW1 6XE", "GB"), listOf("addressLine1", "suburb", "postCode", "countryCode").map { tom["address"][it].asText() })
    }

    /**
     * Opens the menu tab, clears the beneficiary state and navigates to the list; with listed it
     * also waits until at least one row is shown.
     */
    private fun openList(listed: Boolean = true): MainActivity {
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        BeneficiaryState.reset() // what an earlier test of this JVM left; a new app process starts without it
        main.nav().navigate(R.id.actionNavToBeneficiaries)
        try {
            // With listed false an empty list is accepted as soon as the view exists.
            await("the list") { main.find<BeneficiariesFragment>()?.view?.takeIf { !listed || rows(main).childCount > 0 } }
        } catch (e: IllegalStateException) {
            // A timeout from await arrives as an IllegalStateException; it is rethrown as a test
            // failure with the last eight stub requests attached.
            throw AssertionError("${e.message}: ${StubServers.start().requestLog.takeLast(8)}", e)
        }
        return main
    }

    /**
     * Returns the list of the allocation screen when that screen is present, otherwise the list of
     * the beneficiaries screen; the two lists use different ids.
     */
    private fun rows(main: MainActivity): RecyclerView {
        val screen = (main.find<EditBeneficiaryPercentageFragment>() ?: main.find<BeneficiariesFragment>())!!.requireView()
        return screen.findViewById(R.id.beneficiaries_list) ?: screen.findViewById(R.id.beneficiaryListView)
    }

    /** Picks [item] on the wheel picker that the form shows, as a turn of the wheel does. */
    private fun choose(form: View, item: String) {
        val wheel = form.findViewById<WheelPicker>(R.id.itemPickerWheel)
        assertTrue(wheel.isShown)
        // Fires the picker's value-change listener with the item's index in the wheel's data; an
        // item missing from that data is passed as -1.
        shadowOf(wheel as NumberPicker).onValueChangeListener.onValueChange(wheel, 0, wheel.data.indexOf(item))
        form.findViewById<View>(R.id.itemPickerDoneButton).performClick()
    }

    /**
     * Opens the search screen that the form started for a result, types into it, taps the row showing [item] and
     * hands the screen's result back to the form. Returns the search screen's state field, if it has one.
     */
    private inline fun <reified A : Activity> pick(main: MainActivity, listId: Int, item: String, type: (A) -> Unit = {}): String? {
        // Waits for the activity that the form started for a result.
        val started = await(A::class.java.simpleName) { shadowOf(main).nextStartedActivityForResult }
        // Fails at once if the form started another screen than the one expected.
        assertEquals(A::class.java.name, started.intent.component!!.className)
        // Builds the search activity from the started intent, so it sees the same extras.
        val activity = Robolectric.buildActivity(A::class.java, started.intent).setup().get()
        type(activity)
        val list = activity.findViewById<RecyclerView>(listId)
        // Polls until a row showing the item appears, since typed text may filter the list only
        // later.
        val row = await("$item listed") { (0 until list.childCount).map(list::getChildAt).firstOrNull { item in AppScreens.texts(it) } }
        // Read before the tap, because the tap finishes the activity.
        val state = activity.findViewById<EditText?>(R.id.editTextState)?.text?.toString()
        row.performClick()
        assertTrue(activity.isFinishing)
        // Hands the activity's result code and data back to MainActivity as the answer to the
        // intent it started.
        shadowOf(main).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        return state
    }

    /**
     * Texts of the latest dialog while it is showing; an empty list when none is.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { AppScreens.texts(it.window!!.decorView) }.orEmpty()

    private fun answer(button: Int) {
        // Waits for a showing AlertDialog and taps the given button, such as
        // DialogInterface.BUTTON_POSITIVE.
        val dialog = await("dialog") { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) as AlertDialog? }
        dialog.getButton(button).performClick()
    }
}
