/*
 * Declares the analytics events for the transactions screens: tooltips, type and period filters,
 * detail expansion, statement views and tabs.
 */
package rest.com.rest.transactions.tracking

import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.TypeFilter

interface TransactionsTracker {
    fun trackAccountTooltip(value: String)
    fun trackTypeFilter(type: TypeFilter)
    fun trackPeriodFilter(period: PeriodFilter)
    fun trackDetailExpand()
    fun trackStatementView()
    fun trackTabSelected(value: String)
}
