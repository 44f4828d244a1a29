/*
 * Drives the transactions screen: it chooses which tab pages exist, gives their titles to the
 * pager, records tab selection for analytics, and turns pension payment state into loading, error
 * or content calls on the view. Whether MemberSessionManager reports a pensioner decides between
 * two pages (pension payments, all) and four (summary, contributions, deductions, all), and also
 * sets the screen title, the All tab's title and footer visibility. The last PensionResponse
 * received backs the payment amount and frequency getters. Screen tracking is attached to the
 * view's lifecycle during construction.
 */
package rest.com.rest.transactions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.model.TransactionPage
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.network.model.member.pension.PensionResponse
import rest.com.rest.paymentschedule.PensionPaymentsState
import rest.com.rest.transactions.tracking.TransactionsTracker
import rest.com.rest.transactions.tracking.TransactionsTrackerImpl
import rest.com.rest.util.ApiEndpoints

internal class TransactionsPresenter(private val view: TransactionsView,
                                     private val eventTracking: TransactionsTracker = TransactionsTrackerImpl(),
                                     private val kentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance(),
                                     private val sessionManager: MemberSessionManager = MemberSessionManager.getInstance())
    : TransactionPagerAdapter.PageProvider, ScreenTracking.ScreenProvider {

    interface TransactionsView : LifecycleOwner, IdNavigationListener {
        fun showError()
        fun showLoading()
        fun showContent()
    }

    private var pensionResponse: PensionResponse? = null
    /**
     * Declared before the init block so that it is set up when init calls getScreenTracking; lazy
     * keeps a single ScreenTracking instance.
     */
    private val screenTrackingLazy = lazy { ScreenTracking(this) }
    private var selectedIndex = 0

    init {
        view.lifecycle.addObserver(getScreenTracking())
    }

    /**
     * Computed once at construction, so a later change in pensioner status does not rebuild the
     * page list.
     */
    private var pages = if (isPensionMember()) buildPensionPages() else buildDefaultPages()

    private fun buildDefaultPages(): List<TransactionPage> {
        return mutableListOf<TransactionPage>().apply {
            add(TransactionPage.SUMMARY)
            add(TransactionPage.CONTRIBUTIONS)
            add(TransactionPage.DEDUCTIONS)
            add(TransactionPage.ALL)
        }
    }

    private fun buildPensionPages(): List<TransactionPage> {
        return mutableListOf<TransactionPage>().apply {
            add(TransactionPage.PENSIONS_PAYMENTS)
            add(TransactionPage.ALL)
        }
    }


    private fun isPensionMember() = sessionManager.isMemberPensioner()

    override val pageCount: Int
        get() = pages.size

    override fun getPage(position: Int): TransactionPage {
        return pages[position]
    }

    fun getPensionFooter(): String {
        return kentikoHelper.getValue(ApiEndpoints.paymentScheduleFooterPath)
    }

    /**
     * For pensioners the ALL page is titled "All transactions"; every other case uses the page's
     * own title.
     */
    fun getPageTitle(index: Int): String {
        val page = pages[index]
        return if (page == TransactionPage.ALL && isPensionMember())
            "All transactions"
        else page.getTitle()
    }

    fun getTitleResId(): Int {
        return if (isPensionMember()) R.string.my_payments else R.string.transactions
    }

    override val screen: String get() = AnalyticsUtils.toPath("transactions")

    fun getSelectedIndex(): Int = selectedIndex
    /**
     * Unlike selectPage, this stores the index without sending a tab event.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun selectPage(index: Int) {
        selectedIndex = index
        val page = pages[index]
        eventTracking.trackTabSelected(page.toTrackingValue())
    }

    fun getPaymentAmount(): String {
        return pensionResponse?.paymentAmount.orEmpty()
    }

    fun getFrequency(): String {
        // Example: a frequency of "Monthly" returns "monthly". Before any response arrives, both
        // this getter and getPaymentAmount return an empty string.
        return pensionResponse?.frequency?.lowercase().orEmpty()
    }

    fun getFooterVisibility(): Int = if (isPensionMember()) View.VISIBLE else View.GONE

    fun getScreenTracking(): ScreenTracking = screenTrackingLazy.value

    fun onPensionStateChanged(state: PensionPaymentsState) {
        // Screens for non-pensioners ignore pension state entirely.
        if (!isPensionMember()) {
            return
        }

        when (state) {
            is PensionPaymentsState.DelegatingState -> view.showLoading()
            is PensionPaymentsState.DelegatingResultState -> view.showError()
            is PensionPaymentsState.PensionResponseState -> {
                // Stored before showContent so the view can read the amount and frequency while it
                // renders.
                pensionResponse = state.response
                view.showContent()
            }
            else -> {}
        }
    }
}
