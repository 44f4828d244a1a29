/*
 * Mutable row data for a transaction summary, optionally a divider row.
 */
package rest.com.rest.transactions.models

data class TransactionSummaryModel(
        var title: String,
        var descriptionKey: String,
        var amount: Double,
        var isDivider: Boolean = false,
        var disclaimerKey: String
)
