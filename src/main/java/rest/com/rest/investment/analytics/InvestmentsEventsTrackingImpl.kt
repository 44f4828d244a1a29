/*
 * Turns each investment tracking call into one custom event on an EventSink. Every event has a
 * screen-level name and a one-entry property map whose key (tooltip, cta, tab, type or icon) says
 * what kind of action it was. Names passed in go through AnalyticsUtils.sanitizeName and get a
 * prefix before they are logged.
 */
package rest.com.rest.investment.analytics

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

/**
 * Any EventSink can be supplied, and without one, events go to a new FirebaseAnalyticsTracker.
 */
class InvestmentsEventsTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) : InvestmentsEventTracking {
    override fun sendCurrentBalanceToolTip() = sendInvestmentsToolTipEvent("current_balance")

    override fun sendFutureContributionsToolTip() = sendInvestmentsToolTipEvent("future_contributions")

    override fun sendFutureWithdrawalsToolTip() = sendInvestmentsToolTipEvent("future_withdrawals")

    override fun sendInvestmentsManageCallToAction() = sendInvestmentsCtaEvent("manage_investments")

    override fun sendInvestmentsOptionsCallToAction() = sendInvestmentsCtaEvent("investment_options")

    /**
     * The tab value is sent as given, unlike names elsewhere; this shares the investment_options
     * event with the type event and is told apart by its key.
     */
    override fun sendInvestmentOptionsTab(value: String) {
        val eventProps = hashMapOf(
                "tab" to value
        )

        service.logCustomEvent("investment_options", eventProps)
    }

    override fun sendUnitsToolTip() = sendDetailsToolTipEvent("units")

    override fun sendSummaryAcceptTermsConditions() = sendSummaryCta("terms_and_conditions_accept")

    override fun sendSummaryDeclineTermsConditions() = sendSummaryCta("terms_and_conditions_decline")

    override fun sendSummaryCloseTermsConditions() = sendSummaryCta("terms_and_conditions_close")

    /**
     * For example, a risk tooltip on an option is logged on investment_detail as tooltip "risk_"
     * plus the sanitized option name.
     */
    override fun sendRiskToolTip(name: String) = sendDetailsToolTipEvent("risk_${AnalyticsUtils.sanitizeName(name)}")

    override fun sendReturnToolTip(name: String) = sendDetailsToolTipEvent("return_${AnalyticsUtils.sanitizeName(name)}")

    override fun sendInvestmentOptionsTypeEvent(name: String) {
        val eventProps = hashMapOf(
                "type" to AnalyticsUtils.sanitizeName(name)
        )

        service.logCustomEvent("investment_options", eventProps)
    }

    /**
     * Logged on investment_detail under key cta, so it shares that event with the detail tooltips
     * but not their key.
     */
    override fun sendAddInvestmentCallToAction(name: String) {
        val eventProps = hashMapOf(
                "cta" to "add_investment_${AnalyticsUtils.sanitizeName(name)}"
        )

        service.logCustomEvent("investment_detail", eventProps)
    }

    override fun sendAllocationToolTip(name: String) = sendDetailsToolTipEvent("allocation_${AnalyticsUtils.sanitizeName(name)}")

    override fun sendSummarySubmit() = sendSummaryCta("submit")

    override fun sendSummaryResubmit() = sendSummaryCta("resubmit")

    override fun sendSummaryResubmitCancel() = sendSummaryCta("resubmit_cancel")

    override fun sendManageInvestmentsAddNewCallToAction() = sendManageInvestmentsCallToAction("add_new_investment")
    override fun sendManageInvestmentsContinueCallToAction() = sendManageInvestmentsCallToAction("continue")

    override fun sendManageInvestmentsInfoIconClick(name: String) = sendManageInvestmentsIconAction("info_${AnalyticsUtils.sanitizeName(name)}")

    override fun sendManageInvestmentsDeleteIconClick(name: String) = sendManageInvestmentsIconAction("delete_${AnalyticsUtils.sanitizeName(name)}")

    /**
     * Logged with the icon key like the info and delete clicks, but as a fixed value with no name.
     */
    override fun sendManageInvestmentsImportantToKnowExpand() = sendManageInvestmentsIconAction("important_things_to_know_expand")

    /**
     * The six helpers differ only in event name and property key, and each builds a fresh
     * one-entry map per call.
     */
    private fun sendInvestmentsToolTipEvent(value: String) {
        val eventProps = hashMapOf(
                "tooltip" to value
        )

        service.logCustomEvent("investments", eventProps)
    }

    private fun sendInvestmentsCtaEvent(value: String) {
        val eventProps = hashMapOf(
                "cta" to value
        )

        service.logCustomEvent("investments", eventProps)
    }

    /**
     * Units, risk, return and allocation tooltips all land on this event, so the value prefix is
     * what separates them.
     */
    private fun sendDetailsToolTipEvent(value: String) {
        val eventProps = hashMapOf(
                "tooltip" to value
        )

        service.logCustomEvent("investment_detail", eventProps)
    }

    private fun sendSummaryCta(value: String) {
        val eventProps = hashMapOf(
                "cta" to value
        )

        service.logCustomEvent("investment_summary", eventProps)
    }

    /**
     * Both manage_investments helpers share the event name, so the cta and icon keys keep button
     * taps apart from icon clicks.
     */
    private fun sendManageInvestmentsCallToAction(value: String) {
        val eventProps = hashMapOf(
                "cta" to value
        )

        service.logCustomEvent("manage_investments", eventProps)
    }

    private fun sendManageInvestmentsIconAction(value: String) {
        val eventProps = hashMapOf(
                "icon" to value
        )

        service.logCustomEvent("manage_investments", eventProps)
    }
}
