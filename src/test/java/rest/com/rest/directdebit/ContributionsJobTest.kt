/*
 * Drives the contributions flows under Robolectric: the direct debit hub reached from the menu,
 * its one-off and monthly debits, the gating by age and work test, bank details with a BSB
 * look-up, BPay references and a pensioner's payment screens. Each test signs a member in, opens
 * MainActivity, navigates through the nav graph and acts on views by id. It then checks both the
 * texts on screen and what the server's DirectDebitHandler or member record received. Before each
 * test, server data, stored preferences and the DirectDebitManager cache are reset, so no test
 * sees another test's debits or work test result. Private helpers open the hub, accept the terms,
 * answer alerts, pick dates and turn the end-month wheel, each waiting for the UI to move on.
 */
package rest.com.rest.directdebit

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore
import rest.com.rest.directdebit.bankdetails.AddBankDetailsActivity
import rest.com.rest.directdebit.confirmation.ConfirmationTermsDialogFragment
import rest.com.rest.directdebit.confirmation.ContributionConfirmationFragment
import rest.com.rest.directdebit.worktest.WorkTestDialogFragment
import rest.com.rest.login.PinCodePresenter
import rest.com.rest.main.MainActivity
import rest.com.rest.paymentschedule.MyPaymentsFragment
import rest.com.rest.paymentschedule.PaymentScheduleActivity
import rest.com.rest.paymentschedule.PensionPaymentsFragment
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.nav
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import rest.com.rest.transactions.filter.TransactionsPeriodFilterBottomSheet
import rest.com.rest.util.extensions.getOrCreateUdid
import stubs.server.api.DirectDebitHandler

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ContributionsJobTest {
    /**
     * The servers start once per class, and their data is reset before each test in newInstall.
     */
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /**
     * Each test starts from the stand-in's data and an app with nothing stored, as after a new install: the
     * app keeps its stored values (one-off, cancelled contribution, failed work test) and the contribution
     * cache for the whole process.
     */
    @Before fun newInstall() {
        StubServers.fresh()
        PreferenceStore.getInstance().clearAll()
        DirectDebitManager.invalidate()
    }

    /** From the menu a member under 67 gets the tabs; an amount over the limit is refused; a one-off debit is set up. */
    @Test fun oneOffDirectDebit() {
        TestSession.signIn()
        val main = AppScreens.openMain()
        // openForm waits for the direct debit form itself, not just the hub.
        val hub = openForm(main)
        // The first two texts on the hub are the tab titles, with direct debit first.
        assertEquals(listOf("Direct debit", "BPAY"), AppScreens.texts(hub).take(2))

        hub.findViewById<View>(R.id.chipOther).performClick()
        // 10000.01 is one cent over the limit, so the alert naming the maximum must appear, and
        // answer dismisses it with its positive button.
        hub.findViewById<EditText>(R.id.otherAmountInput).setText("10000.01")
        answer("The maximum amount allowed for contributions is $10,000")

        // The preset 50 chip then replaces the refused amount.
        hub.findViewById<View>(R.id.chipFifty).performClick()
        hub.findViewById<View>(R.id.chipOneOff).performClick()
        hub.findViewById<View>(R.id.buttonContinue).performClick()
        // Continue raises the terms dialog, which must be accepted before the confirmation screen
        // shows.
        acceptTerms(main)
        val confirm = await("confirmation") { main.find<ContributionConfirmationFragment>()?.view }
        assertTrue(AppScreens.texts(confirm).toString(), "$50.00" in AppScreens.texts(confirm))
        confirm.findViewById<View>(R.id.buttonConfirm).performClick()
        // Waits for the handler to record a one-off debit. The last one recorded must carry an
        // amount of exactly 50, since the tolerance is zero.
        val paid = await("one-off received") { StubServers.handler<DirectDebitHandler>().oneOffs.lastOrNull() }
        assertEquals(50.0, paid["amount"].asDouble(), 0.0)
        // After confirming, the app returns to the hub. The hub must then list the one-off with
        // its amount and frequency.
        val back = await("back at the hub") { (main.screen() as? DirectDebitHomeFragment)?.view }
        await("the one-off shown") { AppScreens.texts(back).containsAll(listOf("One-off contribution", "$50.00", "One off")) }
    }

    /**
     * A monthly debit with an end month is set up, then its amount changed on the edit screen, then
     * cancelled; the hub shows each state.
     */
    @Test fun monthlyDirectDebitSetUpEditedAndCancelled() {
        val member = TestSession.signIn()
        val main = AppScreens.openMain()
        var hub = openForm(main)
        hub.findViewById<View>(R.id.chipHundred).performClick()
        hub.findViewById<View>(R.id.chipMonthly).performClick()
        // The end-month wheel shows only after Monthly is chosen, so it is awaited until visible.
        val wheel = await("end month wheel") { hub.findViewById<WheelPicker>(R.id.frequencyPickerWheel).takeIf { it.isShown } }
        // Three single turns move the wheel from item 0 to item 3, and item 3's text becomes the
        // expected end month.
        repeat(3) { turn(wheel) }
        val endMonth = wheel.data[3] as String
        val frequency = hub.findViewById<EditText>(R.id.frequencyEditText)
        // The frequency field follows the wheel. Waiting here ensures it shows the chosen month
        // before Done is tapped.
        await("end month chosen") { frequency.text.toString() == endMonth }
        hub.findViewById<View>(R.id.itemPickerDoneButton).performClick()
        hub.findViewById<View>(R.id.buttonContinue).performClick()
        acceptTerms(main)
        var confirm = await("confirmation") { main.find<ContributionConfirmationFragment>()?.view }
        assertTrue(AppScreens.texts(confirm).containsAll(listOf("$100.00", "Monthly until $endMonth")))
        confirm.findViewById<View>(R.id.buttonConfirm).performClick()

        // Waits for a hub that already lists the ongoing contribution, since the hub can appear
        // before its data loads.
        hub = await("monthly shown") { (main.screen() as? DirectDebitHomeFragment)?.view?.takeIf { "Ongoing contribution" in AppScreens.texts(it) } }
        assertTrue(AppScreens.texts(hub).containsAll(listOf("$100.00", "Monthly until $endMonth")))
        // Reads the handler's ongoing debit for this member on each call, and null means there is
        // none.
        val ongoing = { StubServers.handler<DirectDebitHandler>().ongoing[member.id] }
        assertEquals(100.0, ongoing()!!["amount"].asDouble(), 0.0)

        hub.findViewById<View>(R.id.buttonEdit).performClick()
        // Edit opens its own screen with the same chips, where Other with 150 replaces the 100.
        val edit = await("edit screen") { (main.screen() as? EditContributionFragment)?.view }
        edit.findViewById<View>(R.id.chipOther).performClick()
        edit.findViewById<EditText>(R.id.otherAmountInput).setText("150")
        edit.findViewById<View>(R.id.buttonContinue).performClick()
        confirm = await("edit confirmation") { (main.screen() as? ContributionConfirmationFragment)?.view }
        // The end month set when the debit was created carries over to the edited debit.
        assertTrue(AppScreens.texts(confirm).containsAll(listOf("$150.00", "Monthly until $endMonth")))
        confirm.findViewById<View>(R.id.buttonConfirm).performClick()
        // The takeIf waits for a hub showing the new amount rather than the earlier one.
        hub = await("edited monthly shown") { (main.screen() as? DirectDebitHomeFragment)?.view?.takeIf { "$150.00" in AppScreens.texts(it) } }
        assertEquals(150.0, ongoing()!!["amount"].asDouble(), 0.0)

        // Delete first asks for confirmation. Only after the positive answer does the handler's
        // ongoing entry for the member become null.
        hub.findViewById<View>(R.id.buttonDelete).performClick()
        answer("Do you want to cancel this monthly contribution?")
        await("cancelled") { ongoing() == null }
        // The hub then switches to its cancelled panel.
        await("cancelled panel") { hub.findViewById<View>(R.id.deletedContributionView).isShown }
    }

    /**
     * 67 to 74 get the work test; declining it shows the disabled panel, also on the next visit within
     * 24 hours; 75 and over get the disabled panel with its own text and "Message us".
     */
    @Test fun hubIsGatedByAgeAndTheWorkTest() {
        // The pensioner's id is kept so that the member record can be changed and read on the
        // server later.
        val pensioner = TestSession.signIn(TestSession.PENSIONER).id
        val main = AppScreens.openMain()
        var hub = openHub(main)
        val test = await("work test") { main.find<WorkTestDialogFragment>()?.view }
        // Two No answers lead to the Done button. Done closes the test and leaves the hub
        // disabled.
        repeat(2) { test.findViewById<View>(R.id.buttonNo).performClick() }
        assertTrue(test.findViewById<View>(R.id.buttonDone).isShown)
        test.findViewById<View>(R.id.buttonDone).performClick()
        await("disabled") { hub.findViewById<View>(R.id.viewDisabled).isShown }
        assertEquals("Not passed work test check", hub.findViewById<android.widget.TextView>(R.id.textViewDisabled).text.toString().trim())

        // Leaving and reopening the hub must not ask again, because the declined result is stored.
        // The disabled panel shows with no dialog and no tabs.
        main.nav().popBackStack()
        hub = openHub(main)
        await("disabled again") { hub.findViewById<View>(R.id.viewDisabled).isShown }
        assertTrue(main.find<WorkTestDialogFragment>() == null && !hub.findViewById<View>(R.id.tabs).isShown)

        // Sets the member's age on the server to 76, and signing in again picks up the 75-and-over
        // case.
        StubServers.start().member(pensioner)!!.put("ageInYears", 76)
        TestSession.signIn(TestSession.PENSIONER)
        val older = AppScreens.openMain()
        hub = openHub(older)
        await("disabled for 75 and over") { hub.findViewById<View>(R.id.viewDisabled).isShown }
        assertEquals("Pension member", hub.findViewById<android.widget.TextView>(R.id.textViewDisabled).text.toString().trim())
        hub.findViewById<View>(R.id.buttonMessageUs).performClick()
        // Message us starts the chat activity, which is checked by class name.
        assertEquals("rest.com.rest.evdedex.EvdeDexActivity", shadowOf(older).nextStartedActivity.component!!.className)
    }

    /** A member of 67 to 74 who declares the work test met gets the tabs, and the member record keeps it. */
    @Test fun workTestDeclarationIsSavedToTheMember() {
        val pensioner = TestSession.signIn(TestSession.PENSIONER).id
        val main = AppScreens.openMain()
        var hub = openHub(main)
        // Yes declares the work test met.
        await("work test") { main.find<WorkTestDialogFragment>()?.view }.findViewById<View>(R.id.buttonYes).performClick()
        await("tabs") { hub.findViewById<View>(R.id.tabs).isShown && main.find<WorkTestDialogFragment>() == null }
        // The declaration is written to the member record as SATISFIED for the current financial
        // year.
        assertEquals("SATISFIED", StubServers.start().member(pensioner)!!["continuingWorkTestDetails"]["currentFinancialYearStatus"].asText())

        main.nav().popBackStack()
        hub = openHub(main)
        // On the next visit the tabs show at once and the test is not asked again.
        await("tabs without the test") { hub.findViewById<View>(R.id.tabs).isShown }
        assertTrue(main.find<WorkTestDialogFragment>() == null)
    }

    /**
     * A member with no direct debit adds the bank account from the form: an unknown BSB is refused, a known one
     * is looked up and saved, and the card's edit opens it again filled in. After a sign-out, the next member
     * with no direct debit sees none of it.
     */
    @Test fun bankAccountWithBsbLookUp() {
        // The second account has no direct debit and no bank account, so Continue starts disabled.
        TestSession.signIn(TestSession.SECOND_ACCOUNT)
        val main = AppScreens.openMain()
        var hub = openForm(main)
        assertFalse(hub.findViewById<View>(R.id.buttonContinue).isEnabled)
        hub.findViewById<View>(R.id.buttonAddBank).performClick()
        // The add button starts AddBankDetailsActivity, which is built from the captured intent so
        // that it gets the same extras.
        var bank = Robolectric.buildActivity(AddBankDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The account holder's name is shown with a trailing asterisk.
        assertTrue(AppScreens.texts(bank.window.decorView).contains("Jane Citizen*"))
        val bsb = bank.findViewById<EditText>(R.id.textInputEditTextBSB)
        val bankName = bank.findViewById<android.widget.TextView>(R.id.textViewBank)
        // Six digits are formatted as two groups of three. 999 999 is unknown, so no bank name
        // shows and the status icon does.
        bsb.setText("999999")
        await("unknown BSB refused") { bsb.text.toString() == "999 999" && !bankName.isShown && bank.findViewById<View>(R.id.imageViewStatus).isShown }
        bank.findViewById<EditText>(R.id.editTextAccountNumber).setText("87654321")
        bank.findViewById<View>(R.id.radioButtonSole).performClick()
        // Save stays disabled while the BSB is unknown, even with the account number and the sole
        // ownership filled in.
        assertFalse(bank.findViewById<View>(R.id.buttonSaveDetails).isEnabled)

        // Seven digits pasted at once keep the first six, formatted once.
        bsb.setText("0820011")
        assertEquals("082 001", bsb.text.toString())
        bsb.setText("082001")
        // A known BSB is looked up, and its bank name shows under the field.
        await("known BSB") { bankName.isShown && bankName.text == "NAB" }
        bank.findViewById<View>(R.id.buttonSaveDetails).performClick()
        // Saving finishes the activity.
        await("saved and closed") { bank.isFinishing }
        main.nav().popBackStack()
        hub = openForm(main)
        // The card shows the account number grouped in threes, so 87654321 appears as 876 543 21.
        await("new account on the card") { AppScreens.texts(hub).containsAll(listOf("Jane Citizen", "082 001", "876 543 21")) }
        hub.findViewById<View>(R.id.imageViewEdit).performClick()
        bank = Robolectric.buildActivity(AddBankDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The card's edit reopens the activity filled in, with the account number ungrouped in its
        // field.
        await("saved account filled in") { AppScreens.texts(bank.window.decorView).containsAll(listOf("082 001", "NAB", "87654321")) }

        // Logs out with the device id before another member signs in within the same process.
        PinCodePresenter().logout(RuntimeEnvironment.getApplication().getOrCreateUdid())
        TestSession.signIn(TestSession.PENSIONER)
        val next = AppScreens.openMain()
        hub = openHub(next)
        // The pensioner must declare the work test met to reach the form.
        await("work test") { next.find<WorkTestDialogFragment>()?.view }.findViewById<View>(R.id.buttonYes).performClick()
        await<Boolean>("form") { hub.findViewById<View>(R.id.directDebitView)?.isShown == true }
        // The next member gets the add-bank button and none of the earlier member's account.
        assertTrue(hub.findViewById<View>(R.id.buttonAddBank).isShown && "082 001" !in AppScreens.texts(hub))
    }

    /** The BPay tab shows the member's and the spouse's biller code and reference; a long press copies one. */
    @Test fun bpayDetailsAreCopied() {
        TestSession.signIn()
        val main = AppScreens.openMain()
        val hub = openHub(main)
        // Tab 1 is BPay.
        hub.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // Waits until the member's view shows its reference, because the BPay details arrive after
        // the tab is selected.
        val member = await("BPay references") { hub.findViewById<View>(R.id.contributionViewMember).takeIf { "151234567" in AppScreens.texts(it) } }
        assertTrue(AppScreens.texts(hub.findViewById(R.id.contributionViewSpouse)).containsAll(listOf("75168", "251234567")))
        // A long press on the member's reference copies it to the clipboard and shows a toast.
        member.findViewById<View>(R.id.textViewRefValue).performLongClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("151234567", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    /**
     * A pensioner's dashboard card opens the payment schedule with the amount, frequency and recent payments;
     * Transactions holds the Pension payments tab, listing the payments of the period chosen.
     */
    @Test fun pensionPayments() {
        TestSession.signIn(TestSession.PENSIONER)
        val main = AppScreens.openMain()
        val dashboard = main.findViewById<RecyclerView>(R.id.dashboardRecyclerView)
        // Scrolls to the last position and searches the laid-out children for the card with the
        // payment heading and amount, repeating until it is found.
        val card = await("payments card") {
            dashboard.scrollToPosition(dashboard.adapter!!.itemCount - 1)
            (0 until dashboard.childCount).map { dashboard.getChildAt(it) }
                .firstOrNull { AppScreens.texts(it).containsAll(listOf("Latest payments", "$2,150.40")) }
        }
        card.findViewById<View>(R.id.showMoreTextView).performClick()
        // The controller is kept so that the activity can be recreated later.
        val scheduleController = Robolectric.buildActivity(PaymentScheduleActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val schedule = scheduleController.get()
        val texts = await("payment schedule") { AppScreens.texts(schedule.window.decorView).takeIf { "Payment schedule" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("$2,150.40", "Monthly")))
        // The schedule lists three recent payments.
        assertEquals(3, schedule.findViewById<RecyclerView>(R.id.recycler_view_recent_payments).adapter!!.itemCount)
        // Turned (recreated), it still shows one payments screen.
        scheduleController.recreate()
        // After recreation exactly one MyPaymentsFragment must exist. A second one added when the
        // activity is restored would fail this.
        assertEquals(1, scheduleController.get().supportFragmentManager.fragments.count { it is MyPaymentsFragment })

        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToTransactions)
        // Waits for the tab layout to have tabs, since the titles are read from it next.
        val tabs = await("tabs") { main.screen()?.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 0 } }
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // Moves the pager to the Pension payments tab by the index of its title rather than by a
        // fixed position.
        main.screen()!!.requireView().findViewById<ViewPager2>(R.id.transactionsViewpager).currentItem = titles.indexOf("Pension payments")
        val list = await("pension payments") {
            main.find<PensionPaymentsFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        // The period chip is looked up from the list's root view.
        list.rootView.findViewById<View>(R.id.periodChip).performClick()
        val sheet = await("period sheet") { (main.screen() as? TransactionsPeriodFilterBottomSheet)?.view }
        // The custom period enables the start and end date fields.
        sheet.findViewById<RadioGroup>(R.id.periodRadioGroup).check(R.id.customPeriodBtn)
        // DatePickerDialog months start at 0, so 8 is September and 11 is December. The range runs
        // from 1 September to 31 December 2024.
        pick(sheet.findViewById(R.id.startDate), 2024, 8, 1)
        pick(sheet.findViewById(R.id.endDate), 2024, 11, 31)
        sheet.findViewById<View>(R.id.filterApplyButton).performClick()
        // Only the two payments inside the range remain, listed newest first, followed by the
        // Transactions text.
        await("payments of the period") {
            AppScreens.texts(list) == listOf("15 October 2024", "Pension payment", "$2,150.40", "15 September 2024", "Pension payment", "$2,150.40", "Transactions")
        }
    }

    /**
     * Opens the field's date picker, sets the date and confirms it with the positive button.
     */
    private fun pick(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { true }
    }

    /**
     * Opens the menu tab and navigates to the direct debit hub. It returns the hub's view once the
     * hub fragment is the current screen.
     */
    private fun openHub(main: MainActivity): View {
        main.openTab(R.id.nav_menu)
        main.nav().navigate(R.id.actionNavToDirectDebit)
        return await("hub") { (main.screen() as? DirectDebitHomeFragment)?.view }
    }

    /** The hub with its direct debit form loaded. */
    private fun openForm(main: MainActivity): View =
        openHub(main).also { hub -> await<Boolean>("form") { hub.findViewById<View>(R.id.directDebitView)?.isShown == true } }

    /**
     * Waits for the terms dialog and taps its accept button.
     */
    private fun acceptTerms(main: MainActivity) {
        await("terms") { main.find<ConfirmationTermsDialogFragment>()?.view }.findViewById<View>(R.id.buttonAccept).performClick()
    }

    /** Taps the positive button of the alert that says [text]; the alert hands the tap on through the main looper. */
    private fun answer(text: String) {
        await(text) {
            // Among the shown AlertDialogs, takes the last one still showing that contains the
            // text in any of its texts, so part of the message is enough.
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { dialog: Dialog ->
                dialog.isShowing && AppScreens.texts(dialog.window!!.decorView).any { text in it }
            }
        }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { true }
    }

    /** Turns the wheel on by one item, as a swipe does. */
    private fun turn(wheel: WheelPicker) {
        // The value before the turn lets the wait check that the wheel moved by exactly one item.
        val before = wheel.value
        // Scrolls forward through the wheel's accessibility node provider, where View.NO_ID stands
        // for the wheel itself.
        wheel.accessibilityNodeProvider.performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
        // computeScroll advances the running scroll on each check, until the value is one past the
        // earlier value.
        await("wheel turned") { wheel.computeScroll(); wheel.value == before + 1 }
    }
}
