/*
 * The direct-debit home tabs, each carrying the key sent in tab-selection analytics.
 */
package rest.com.rest.directdebit

sealed class DirectDebitHomeTab {
    abstract val trackingKey: String

    object DirectDebit : DirectDebitHomeTab() {
        override val trackingKey: String = "direct_debit"
    }

    object Bpay : DirectDebitHomeTab() {
        override val trackingKey: String = "bpay"
    }
}
