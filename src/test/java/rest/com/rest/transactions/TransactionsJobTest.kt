package rest.com.rest.transactions

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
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
        val tabs = await("tabs") { (main.screen() as? TransactionsFragment)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("Summary", "Contributions", "Deductions", "All"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        main.screen()!!.requireView().findViewById<ViewPager2>(R.id.transactionsViewpager).currentItem = 3

        choosePeriod(main, 2025, 6, 1, 2025, 8, 30)
        val list = await("rows") { listShown(main)?.takeIf { "Transactions" in AppScreens.texts(it) } }
        assertEquals(listOf("30 Sep 2025", "Administration fee", "$22.50", "28 Aug 2025", "Contribution from Harbour Cafe", "$600.00",
            "Personal contribution", "$50.00", "28 Jul 2025", "Contribution from Harbour Cafe", "$650.00", "Transactions"), AppScreens.texts(list))
        list.getChildAt(1).findViewById<android.view.View>(R.id.transaction).performClick()
        await("breakdown") { AppScreens.texts(list).containsAll(listOf("Transaction ID", "T3")) }

        choosePeriod(main, 2024, 0, 1, 2024, 5, 30)
        await("empty state") { listShown(main)?.let { AppScreens.texts(it) } == listOf("No transactions", "There are no transactions in this period.", "Transactions") }
    }

    private fun listShown(main: MainActivity): RecyclerView? =
        main.screen()?.childFragmentManager?.fragments?.filterIsInstance<TransactionListFragment>()?.firstOrNull { it.isResumed }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    private fun choosePeriod(main: MainActivity, y1: Int, m1: Int, d1: Int, y2: Int, m2: Int, d2: Int) {
        val chip = await("period chip") { listShown(main)?.rootView?.findViewById<android.view.View>(R.id.periodChip)?.takeIf { it.isShown } }
        chip.performClick()
        val sheet = await("period sheet") { main.screen() as? TransactionsPeriodFilterBottomSheet }
        val view = await { sheet.view }
        view.findViewById<RadioGroup>(R.id.periodRadioGroup).check(R.id.customPeriodBtn)
        pick(view.findViewById(R.id.startDate), y1, m1, d1)
        pick(view.findViewById(R.id.endDate), y2, m2, d2)
        view.findViewById<android.view.View>(R.id.filterApplyButton).performClick()
    }

    private fun pick(field: android.view.View, y: Int, m: Int, d: Int) {
        field.performClick()
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { true }
    }
}
