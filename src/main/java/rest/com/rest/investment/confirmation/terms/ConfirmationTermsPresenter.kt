/*
 * Supplies the terms HTML and turns each user action into an analytics event followed by a view
 * callback. Close and decline both end in decline() but send different events.
 */
package rest.com.rest.investment.confirmation.terms

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.investment.InvestmentManager
import rest.com.rest.investment.analytics.InvestmentsEventTracking
import rest.com.rest.investment.analytics.InvestmentsEventsTrackingImpl
import rest.com.rest.util.Util

class ConfirmationTermsPresenter(private val view: View, private val eventTracking: InvestmentsEventTracking = InvestmentsEventsTrackingImpl()) {
    companion object {
        private const val HTML_KEY_TERMS = "/investments/edit-investment/investment-terms-and-conditions"
    }

    /**
     * Looks up the content stored under the fixed key, then passes it through the WebView font
     * change before it is shown.
     */
    fun getTerms(): String {
        val terms = InvestmentManager.findContentByKey(HTML_KEY_TERMS)
        return Util.changeWebViewFont(terms)
    }

    fun onAccept() {
        eventTracking.sendSummaryAcceptTermsConditions()
        view.accept()
    }

    fun onDecline() {
        eventTracking.sendSummaryDeclineTermsConditions()
        view.decline()
    }

    /**
     * Tracked separately from onDecline, but the view cannot tell the two apart.
     */
    fun onDismiss() {
        eventTracking.sendSummaryCloseTermsConditions()
        view.decline()
    }

    interface View : LifecycleOwner {
        fun accept()
        fun decline()
    }
}
