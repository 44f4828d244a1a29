/*
 * Shows investment options as swipeable ViewPager2 pages with matching tabs, all driven by a
 * presenter that supplies the tab list and each tab's title and reacts to selection. A
 * TabSelectionTracking object observes this fragment's lifecycle and, through the host methods,
 * can attach and detach tab listeners and report selected positions, which the fragment forwards
 * to the presenter.
 */
package rest.com.rest.investment.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import rest.com.rest.R
import rest.com.rest.analytics.TabSelectionTracking
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class InvestmentOptionsFragment : Fragment(), InvestmentOptionsPresenter.View, TabSelectionTracking.TabSelectionHost {

    companion object {
        const val CHOOSE = "CHOOSE"

        @JvmStatic
        fun newInstance() = InvestmentOptionsFragment()
    }

    /**
     * Assigned only in onViewCreated; addTabListener or removeTabListener called before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tabLayout: TabLayout
    private val presenter by lazy { InvestmentOptionsPresenter(this) }
    private val tabTracking by lazy { TabSelectionTracking(this) }

    override fun addTabListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the view exists, so the tracker receives ON_START and all
        // later lifecycle events.
        lifecycle.addObserver(tabTracking)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_investment_options, container, false)

    override fun onTabSelected(position: Int) {
        presenter.onTabSelected(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.investment_options, R.color.white)
        setHostDrawerState(true)

        // Missing arguments and a missing key both yield false; the flag is passed through to the
        // page adapter.
        val choose = arguments?.getBoolean(CHOOSE) ?: false

        val viewPager = view.findViewById<ViewPager2>(R.id.investmentOptionsViewPager)
        viewPager.adapter = InvestmentOptionsAdapter(this, presenter.tabs, choose)

        tabLayout = view.findViewById(R.id.tabLayout)
        // Tab titles come from the presenter by page position, and attach() builds one tab per
        // adapter page.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = presenter.getTabTitle(position)
        }.attach()
    }

    override fun removeTabListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.removeOnTabSelectedListener(listener)
    }
}
