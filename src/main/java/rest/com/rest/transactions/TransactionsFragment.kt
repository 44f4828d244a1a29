/*
 * Shows a member's transactions as tabbed pages in a ViewPager2, with a pension payment schedule
 * header above them. The fragment passes itself to TransactionsPresenter, which supplies page
 * titles, pages, the initial index and the header text. The overridden show methods display
 * whatever header state the fragment is asked to show. The selected page goes to a
 * TransactionsViewModel scoped to the navigation back-stack entry. Pension state comes from the
 * activity-wide HomeViewModel and is forwarded to the presenter. The view fields are lateinit and
 * are bound in onViewCreated, so the callbacks that touch them depend on that having run.
 */
package rest.com.rest.transactions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.BaseFragment
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.TabSelectionTracking
import rest.com.rest.home.HomeViewModel
import rest.com.rest.model.TransactionPage
import rest.com.rest.model.ViewState
import rest.com.rest.navigation.DeepLink
import rest.com.rest.paymentschedule.PensionPaymentsState
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.util.extensions.show
import rest.com.rest.views.ErrorRetryView

class TransactionsFragment : BaseFragment(), TransactionsPresenter.TransactionsView, TabSelectionTracking.TabSelectionHost {

    private lateinit var tabLayoutView: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var paymentScheduleLayout: LinearLayoutCompat
    private lateinit var paymentScheduleAmount: MaterialTextView
    private lateinit var paymentScheduleFrequency: MaterialTextView
    private lateinit var paymentScheduleAccess: MaterialTextView
    private lateinit var paymentsLoadingError: ErrorRetryView

    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Scoped to the transactionsFragment back-stack entry, so this view model lives as long as
     * that navigation entry rather than the fragment's view. The lookup needs a NavController,
     * which is why it is lazy.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.transactionsFragment)
    }

    private val paymentScheduleViewModel by viewModels<TransactionsViewModel>(
        ownerProducer = { backStackEntry },
        factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
    )
    /**
     * The initial page is read from the deep-link intent extras. If EXTRA_MESSAGE_SCREEN matches
     * DeepLink.Contributions.path, ignoring case, the CONTRIBUTIONS tab is selected. Any other
     * value, or no intent at all, gives page 0.
     */
    private val transactionsViewModel: TransactionsPresenter by lazy {
        TransactionsPresenter(this).apply {
            val extras = arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.extras
            this.setSelectedIndex(
                if ((extras?.getString("EXTRA_MESSAGE_SCREEN") ?: "")
                        .equals(DeepLink.Contributions.path, true)
                ) {
                    TransactionPage.CONTRIBUTIONS.ordinal
                } else {
                    0
                }
            )
        }
    }
    private val tabTracking by lazy { TabSelectionTracking(this) }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Converts the pager position into a page through the presenter, so the scoped
                // view model always knows which page is visible, whether the user swiped or tapped
                // a tab.
                paymentScheduleViewModel.setPage(transactionsViewModel.getPage(position))
            }
        }

    /**
     * Tab titles come from the presenter for each position when the mediator builds the tabs.
     */
    private val configureTab =
        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = transactionsViewModel.getPageTitle(position)
        }

    private fun onScheduleChanged(paymentSchedule: PensionPaymentsState) = transactionsViewModel.onPensionStateChanged(paymentSchedule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the tracker here ties it to the fragment's own lifecycle, which lasts longer than
        // the view lifecycle.
        lifecycle.addObserver(tabTracking)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_transactions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostDrawerState(true)

        paymentScheduleLayout =
            view.findViewById(R.id.paymentScheduleLayout) as LinearLayoutCompat
        // The amount text view sits inside the paymentScheduleAmount container, so it has to be
        // found through that container.
        paymentScheduleAmount =
            view.findViewById<View>(R.id.paymentScheduleAmount).findViewById(R.id.accountBalanceTextView) as MaterialTextView
        paymentScheduleFrequency = view.findViewById(R.id.paymentFrequency) as MaterialTextView
        paymentScheduleAccess = view.findViewById(R.id.editPaymentSchedule) as MaterialTextView
        paymentsLoadingError = view.findViewById(R.id.paymentsLoadingError) as ErrorRetryView
        // Retry re-requests pension data, and the result arrives through the pension state
        // observer below.
        paymentsLoadingError.setTryAgainClickListener { homeViewModel.refreshPensions() }

        viewPager = view.findViewById(R.id.transactionsViewpager) as ViewPager2
        // The adapter and the tab mediator both read from the presenter, so its lazy deep-link
        // setup runs here at the latest.
        viewPager.adapter = TransactionPagerAdapter(this, transactionsViewModel)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(
            view.findViewById(R.id.tabLayout) as TabLayout, viewPager, configureTab
        ).attach()
        // addTabListener and removeTabListener use this lateinit field, so they fail if they are
        // called before this assignment.
        tabLayoutView = view.findViewById(R.id.tabLayout) as TabLayout
        // Passing false jumps straight to the deep-linked or saved page, with no scroll animation
        // through the pages in between.
        viewPager.setCurrentItem(transactionsViewModel.getSelectedIndex(), false)
        view.findViewById<ViewGroup>(R.id.pensionHeaderLayout).visibility =
            transactionsViewModel.getFooterVisibility()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // a fresh observer when it is recreated.
        homeViewModel.getPensionState().observe(viewLifecycleOwner, Observer {
            onScheduleChanged(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback object outlives the view, so it is removed from the old pager before a new
        // view registers it again.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitleRes(transactionsViewModel.getTitleResId(), R.color.white)
    }

    override fun fetchData() {
        paymentScheduleViewModel.exportTransactions(resources)
        paymentScheduleViewModel.reloadCurrentPeriod()
        // Pension data is refreshed only for pensioners. Transactions are reloaded for every
        // member.
        if (MemberSessionManager.getInstance().isMemberPensioner) {
            homeViewModel.refreshPensions()
        }
    }

    override fun showError() {
        paymentScheduleLayout.hide()
        paymentsLoadingError.setState(ViewState.ERROR)
    }

    override fun showLoading() {
        paymentScheduleLayout.hide()
        paymentsLoadingError.setState(ViewState.LOADING)
    }

    override fun addTabListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayoutView.addOnTabSelectedListener(listener)
    }

    override fun removeTabListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayoutView.removeOnTabSelectedListener(listener)
    }

    /**
     * The footer is HTML, so it is converted to spans and then linkified so its links can be
     * tapped.
     */
    override fun showContent() {
        paymentScheduleLayout.show()
        paymentsLoadingError.setState(ViewState.SUCCESS)
        paymentScheduleAmount.text = transactionsViewModel.getPaymentAmount()
        paymentScheduleFrequency.setText(
            getString(
                R.string.your_current_payments_frequency,
                transactionsViewModel.getFrequency()
            )
        )
        paymentScheduleAccess.text =
            HtmlTextFormatter.toSpanned(transactionsViewModel.getPensionFooter())
        Util.linkifyView(paymentScheduleAccess)
    }

    /**
     * Tab selection is forwarded to the presenter, which decides what the selection means.
     */
    override fun onTabSelected(position: Int) = transactionsViewModel.selectPage(position)

    override fun navigateTo(id: Int) = findNavController().navigate(id)

    companion object
}
