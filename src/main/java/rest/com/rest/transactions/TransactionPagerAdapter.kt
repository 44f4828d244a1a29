/*
 * Supplies ViewPager2 with one fragment per page, taking the page count and the page at each
 * position from a PageProvider.
 */
package rest.com.rest.transactions

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import rest.com.rest.model.TransactionPage
import rest.com.rest.paymentschedule.PensionPaymentsFragment

internal class TransactionPagerAdapter(
    fragment: Fragment,
    private val listener: PageProvider
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = listener.pageCount

    override fun createFragment(position: Int): Fragment = listener.getPage(position).let {
        // Pension payments and summary pages get their own fragments, and the summary fragment
        // receives no page. Every other page opens a list fragment for that page.
        when (it) {
            TransactionPage.PENSIONS_PAYMENTS -> PensionPaymentsFragment().withPage(it)
            TransactionPage.SUMMARY -> TransactionSummaryFragment()
            else -> TransactionListFragment().withPage(it)
        }
    }

    interface PageProvider {
        val pageCount: Int
        fun getPage(position: Int): TransactionPage
    }
}
