/*
 * Turns transactions screen actions into custom analytics events sent through an EventSink, which
 * is a FirebaseAnalyticsTracker unless another is injected. The tooltip event is logged as
 * "account_summary" and the rest as "transactions", each with a key naming the action. Filters are
 * first reduced to strings: a period filter to one fixed label, a type filter to its selected
 * category titles.
 */
package rest.com.rest.transactions.tracking

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.TypeFilter

class TransactionsTrackerImpl(
    private val service: EventSink = FirebaseAnalyticsTracker()
) : TransactionsTracker {

    private fun trackerValueForPeriodFilter(filter: PeriodFilter): String {
        // This when has no else branch, so every PeriodFilter subtype needs a label here or the
        // code won't compile.
        return when (filter) {
            is PeriodFilter.LastTwelveMonths -> "last_12_months"
            is PeriodFilter.CurrentFinancialYear -> "current_financial_year"
            is PeriodFilter.LastFinancialYear -> "last_financial_year"
            is PeriodFilter.Custom -> "custom_date_range"
        }
    }

    private fun trackerValuesForTypeFilter(filter: TypeFilter): String {
        // Each title passes through sanitizeName and the results are joined with commas in
        // selection order. No selected categories gives an empty selection value.
        return filter.selectedCategories.asSequence()
                .map { AnalyticsUtils.sanitizeName(it.formatedTitle) }
                .joinToString(separator = ",")
    }

    /**
     * Used by trackStatementView. It logs the given label under the "cta" key.
     */
    private fun trackCta(cta: String) {
        service.logCustomEvent("transactions", hashMapOf("cta" to cta))
    }

    override fun trackAccountTooltip(value: String) {
        service.logCustomEvent("account_summary", hashMapOf("tooltip" to value))
    }

    override fun trackTypeFilter(type: TypeFilter) {
        service.logCustomEvent("transactions", hashMapOf("filter" to "apply_transaction_type",
                "selection" to trackerValuesForTypeFilter(type)))
    }

    override fun trackPeriodFilter(period: PeriodFilter) {
        service.logCustomEvent("transactions", hashMapOf("filter" to "apply_transaction_date",
                "selection" to trackerValueForPeriodFilter(period)))
    }

    override fun trackDetailExpand() {
        service.logCustomEvent("transactions", hashMapOf("icon" to "transaction_detail_expand"))
    }

    override fun trackStatementView() {
        trackCta("view_statement")
    }

    override fun trackTabSelected(value: String) {
        service.logCustomEvent("transactions", hashMapOf("tab" to value))
    }
}
