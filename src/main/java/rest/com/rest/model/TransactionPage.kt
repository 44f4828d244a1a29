package rest.com.rest.model

/**
 * The transaction tabs. [filter] labels the type filter chip while no type is chosen; the tracking
 * value names the tab in analytics.
 */
enum class TransactionPage(private val title: String, val filter: String, private val trackingValue: String) {
    SUMMARY("Summary", "All types", "summary"),
    CONTRIBUTIONS("Contributions", "All contributions", "contributions"),
    DEDUCTIONS("Deductions", "All deductions", "deductions"),
    PENSIONS_PAYMENTS("Pension payments", "All payments", "pension_payments"),
    ALL("All", "All types", "all");

    fun getTitle(): String = title

    fun toTrackingValue(): String = trackingValue
}
