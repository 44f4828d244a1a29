/*
 * Drives the investment options tab screen. A fixed array of two tabs gives titles and tracking
 * keys by position, and each tab selection sends a tracking event. Screen tracking is added to the
 * view's lifecycle when the presenter is built.
 */
package rest.com.rest.investment.options

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl

class InvestmentOptionsPresenter(
    view: View,
    private val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl()
) : ScreenTracking.ScreenProvider {

    @VisibleForTesting
    val screenTracking by lazy { ScreenTracking(this) }

    /**
     * Positions index this array directly, so any position other than 0 or 1 throws.
     */
    val tabs = arrayOf<InvestmentOptionsTab>(
            InvestmentOptionsTab.Structured,
            InvestmentOptionsTab.Tailored
    )

    init {
        // Reading the lazy property here creates the tracker during construction.
        view.lifecycle.addObserver(screenTracking)
    }

    fun getTabTitle(position: Int): String = tabs[position].title

    fun onTabSelected(position: Int) = eventTracking.sendInvestmentOptionsTab(tabs[position].trackingKey)

    override val screen: String get() = AnalyticsUtils.toPath("investments", "investment_options")

    interface View : LifecycleOwner
}
