/*
 * Supplies ViewPager2 with one list fragment per tab, each built from that tab's title and the
 * shared choose flag.
 */
package rest.com.rest.investment.options

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InvestmentOptionsAdapter(
    fragment: Fragment,
    private val items: Array<InvestmentOptionsTab>,
    private val choose: Boolean
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * ViewPager2 asks for positions 0 until items.size, matching getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        return InvestmentOptionsListFragment.newInstance(items[position].title, choose)
    }
}
