/*
 * Each tab is a singleton that pairs its display title with a separate analytics key.
 */
package rest.com.rest.investment.options

sealed class InvestmentOptionsTab {
    abstract val title: String
    abstract val trackingKey: String

    object Structured : InvestmentOptionsTab() {
        override val trackingKey = "structured"
        override val title = "Structured"
    }

    object Tailored : InvestmentOptionsTab() {
        override val trackingKey = "tailored"
        override val title = "Tailored"
    }
}
