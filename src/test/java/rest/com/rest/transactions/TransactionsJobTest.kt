package rest.com.rest.transactions

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDatePickerDialog
import rest.com.rest.R
import rest.com.rest.main.MainActivity
import rest.com.rest.navigation.DeepLink
import rest.com.rest.testing.AppScreens
import rest.com.rest.testing.AppScreens.screen
import rest.com.rest.testing.AppScreens.find
import rest.com.rest.testing.AppScreens.openTab
import rest.com.rest.testing.StubServers
import rest.com.rest.testing.TestSession
import rest.com.rest.testing.TestSession.await
import rest.com.rest.transactions.filter.TransactionsPeriodFilterBottomSheet

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TransactionsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StubServers.start() }
    }

    /** The tabs from the deep link; the All tab for a chosen period; a period with none shows the empty state. */
    @Test fun tabsAndListForAPeriod() {
        TestSession.signIn()
        val main = AppScreens.openMain(DeepLink.Transactions)
        // The tab layout is read only once the current screen is a TransactionsFragment and has
        // tabs, so the labels below are not read from an empty layout.
        val tabs = await("tabs") { (main.screen() as? TransactionsFragment)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("Summary", "Contributions", "Deductions", "All"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 3 is the fourth tab, All, by the order asserted just above.
        main.screen()!!.requireView().findViewById<ViewPager2>(R.id.transactionsViewpager).currentItem = 3

        // Months are zero-based as DatePickerDialog.updateDate takes them, so 2025, 6, 1 to 2025,
        // 8, 30 is 1 July to 30 September 2025.
        choosePeriod(main, 2025, 6, 1, 2025, 8, 30)
        // The list's texts end with "Transactions", so this waits until the rows for the new
        // period have been bound.
        val list = await("rows") { listShown(main)?.takeIf { "Transactions" in AppScreens.texts(it) } }
        assertEquals(listOf("30 Sep 2025", "Administration fee", "$22.50", "28 Aug 2025", "Contribution from Harbour Cafe", "$600.00",
            "Personal contribution", "$50.00", "28 Jul 2025", "Contribution from Harbour Cafe", "$650.00", "Transactions"), AppScreens.texts(list))
        // Tapping the transaction view in the list's second child expands it in place, so the
        // breakdown texts are then found within the same list.
        list.getChildAt(1).findViewById<android.view.View>(R.id.transaction).performClick()
        await("breakdown") { AppScreens.texts(list).containsAll(listOf("Transaction ID", "T3")) }

        // 2024, 0, 1 to 2024, 5, 30 is 1 January to 30 June 2024, a period the expected texts show
        // as having no transactions.
        choosePeriod(main, 2024, 0, 1, 2024, 5, 30)
        await("empty state") { listShown(main)?.let { AppScreens.texts(it) } == listOf("No transactions", "There are no transactions in this period.", "Transactions") }
    }


    /** A pensioner opens transactions from the menu: Pension payments / All, the payment header, the payments of a period. */
    @Test fun pensionerTabsFromTheMenu() {
        TestSession.signIn(TestSession.PENSIONER)
        val main = AppScreens.openMain()
        main.openTab(R.id.nav_menu)
        // The menu view with id layoutInsurance is waited for, then tapped; the next line expects
        // that tap to open the transactions screen.
        await("menu") { main.findViewById<android.view.View>(R.id.layoutInsurance) }.performClick()
        val tabs = await("tabs") { (main.screen() as? TransactionsFragment)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("Pension payments", "All transactions"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        await("payment header") { main.screen()!!.requireView().findViewById<android.view.View>(R.id.pensionHeaderLayout).takeIf { v ->
            AppScreens.texts(v).containsAll(listOf("Your payments are made monthly", "2,150.40")) } }
        // 1 July 2024 to 30 June 2025, again with zero-based months.
        choosePeriod(main, 2024, 6, 1, 2025, 5, 30)
        // More than three texts means payment rows have arrived, not just the trailing texts.
        val payments = await("payments") { listShown(main)?.takeIf { AppScreens.texts(it).size > 3 } }
        assertEquals(listOf("15 October 2024", "Pension payment", "$2,150.40", "15 September 2024", "Pension payment", "$2,150.40",
            "15 August 2024", "Pension payment", "$2,150.40", "Transactions"), AppScreens.texts(payments))
    }

    /**
     * From the dashboard's card to this financial year's summary by category (contributions in, fees
     * out), with the banner and the carousel; a category's help sheet; the totals stay the same on a return.
     */
    @Test fun summaryFromTheDashboard() {
        TestSession.signIn()
        val main = AppScreens.openMain()
        val home = await("dashboard card") { main.screen()?.view?.takeIf { "View more transactions" in AppScreens.texts(it) } }
        // tap climbs from the matching text to its nearest clickable ancestor, as a touch would.
        AppScreens.tap(home, "View more transactions")
        val summary = await("summary") { summaryShown(main)?.let { AppScreens.texts(it) }?.takeIf { "$22.50" in it } }
        assertTrue(summary.toString(), summary.containsAll(listOf("Your account summary for this financial year.", "What goes in",
            "$700.00", "Employer contributions", "$22.50", "Administration fee")))
        // Amounts going in are listed before the fee, by their order in the text list.
        assertTrue(summary.indexOf("$700.00") < summary.indexOf("$22.50"))
        // Only a shown tooltip is taken, so the first visible category's help opens; the sheet
        // assertion below expects that to be Employer contributions.
        AppScreens.views(summaryShown(main)!!).first { it.id == R.id.transaction_tooltip && it.isShown }.performClick()
        val sheet = await("help sheet") { main.find<SummaryBottomSheetFragment>() }
        assertTrue(AppScreens.texts(sheet.requireView()).containsAll(listOf("Employer contributions", "Employer contributions this financial year.")))
        sheet.dismiss()

        val pager = main.screen()!!.requireView().findViewById<ViewPager2>(R.id.transactionsViewpager)
        pager.currentItem = 3
        await("all tab") { listShown(main) }
        pager.currentItem = 0
        // Going to All and back to Summary must give the very same texts, so the totals are
        // neither added twice nor lost on a return.
        assertEquals(summary, await("summary again") { summaryShown(main)?.let { AppScreens.texts(it) }?.takeIf { "$22.50" in it } })
    }

    /** The Contributions deep link opens that tab; on All, the type filter keeps the chosen types. */
    @Test fun contributionsLinkAndTypeFilter() {
        TestSession.signIn()
        val main = AppScreens.openMain(DeepLink.Contributions)
        val pager = await("pager") { (main.screen() as? TransactionsFragment)?.view?.findViewById<ViewPager2>(R.id.transactionsViewpager) }
        // The Contributions link selects page 1, the second tab.
        assertEquals(1, pager.currentItem)
        choosePeriod(main, 2025, 6, 1, 2026, 5, 30)
        val contributions = await("contributions") { listShown(main)?.let { AppScreens.texts(it) }?.takeIf { it.size > 3 } }
        assertEquals(listOf("28 Aug 2025", "Contribution from Harbour Cafe", "$600.00", "Personal contribution", "$50.00",
            "28 Jul 2025", "Contribution from Harbour Cafe", "$650.00", "Transactions"), contributions)

        pager.currentItem = 3
        val all = await("all") { listShown(main)?.takeIf { "Investment return" in AppScreens.texts(it) } }
        await("type chip") { all.rootView.findViewById<android.view.View>(R.id.typeChip)?.takeIf { it.isShown } }.performClick()
        val sheet = await("type sheet") { main.find<rest.com.rest.transactions.filter.TransactionsTypeFilterBottomSheet>()?.view }
        // Each type's checkbox is found as a sibling of the text with that name, inside the text's
        // parent row.
        listOf("Administration fee", "Govt. tax").forEach { type ->
            (AppScreens.views(sheet).first { it is android.widget.TextView && it.text.toString() == type }.parent as android.view.View)
                .findViewById<android.view.View>(R.id.filterCheckbox).performClick()
        }
        sheet.findViewById<android.view.View>(R.id.filterApplyButton).performClick()
        // The wait ends once Investment return has gone; the rows left are a Contributions tax row
        // and an Administration fee row.
        assertEquals(listOf("28 Oct 2025", "Contributions tax", "$97.50", "30 Sep 2025", "Administration fee", "$22.50", "Transactions"),
            await("chosen types") { listShown(main)?.let { AppScreens.texts(it) }?.takeIf { "Investment return" !in it } })
    }

    /**
     * isResumed narrows the ViewPager2 pages to a resumed one; null until such a summary page has
     * a view.
     */
    private fun summaryShown(main: MainActivity): android.view.View? =
        main.screen()?.childFragmentManager?.fragments?.filterIsInstance<TransactionSummaryFragment>()?.firstOrNull { it.isResumed }?.view

    private fun listShown(main: MainActivity): RecyclerView? =
        main.screen()?.childFragmentManager?.fragments?.filterIsInstance<TransactionListFragment>()?.firstOrNull { it.isResumed }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    private fun choosePeriod(main: MainActivity, y1: Int, m1: Int, d1: Int, y2: Int, m2: Int, d2: Int) {
        val chip = await("period chip") { listShown(main)?.rootView?.findViewById<android.view.View>(R.id.periodChip)?.takeIf { it.isShown } }
        chip.performClick()
        // The sheet is read as the tab host's last child fragment, which the chip's click adds.
        val sheet = await("period sheet") { main.screen() as? TransactionsPeriodFilterBottomSheet }
        // The sheet's view is created after the fragment itself, so it is awaited separately.
        val view = await { sheet.view }
        // The custom option is checked in the radio group before both dates are set through their
        // own pickers.
        view.findViewById<RadioGroup>(R.id.periodRadioGroup).check(R.id.customPeriodBtn)
        pick(view.findViewById(R.id.startDate), y1, m1, d1)
        pick(view.findViewById(R.id.endDate), y2, m2, d2)
        view.findViewById<android.view.View>(R.id.filterApplyButton).performClick()
    }

    /**
     * Opens the field's date picker, sets the date and confirms it as a tap on OK would.
     */
    private fun pick(field: android.view.View, y: Int, m: Int, d: Int) {
        field.performClick()
        // The latest shadowed dialog is the one this field's click just opened; the cast fails if
        // it is not a date picker.
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // await idles the main looper once for 20 ms before returning true, so work posted by the
        // confirm runs before the next field or the apply button.
        await { true }
    }
}
