/*
 * Turns each menu selection into one "menu" analytics event with a "cta" parameter naming the
 * entry. Every MenuEvents override here delegates to trackClick with a fixed string. The sink
 * defaults to FirebaseAnalyticsTracker but can be injected through the constructor, for example
 * with a fake in tests.
 */
package rest.com.rest.menu.tracking

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class MenuTracker(
    private val analytics: EventSink = FirebaseAnalyticsTracker()
): MenuEvents {
    /**
     * Each call builds a new one-entry map, so openSettings sends event "menu" with {"cta":
     * "settings"}. Changing a string here changes the value reported to analytics.
     */
    private fun trackClick(action: String) {
        analytics.logCustomEvent("menu", hashMapOf("cta" to action))
    }

    override fun openTransactions() {
        trackClick("transactions")
    }

    override fun openInsurance() {
        trackClick("insurance")
    }

    override fun openBeneficiaries() {
        trackClick("beneficiaries")
    }

    override fun openCalculators() {
        trackClick("calculators")
    }

    override fun openRewards() {
        trackClick("rewards")
    }

    override fun openContributions() {
        trackClick("contributions")
    }

    override fun openTermsAndConditions() {
        trackClick("terms_and_conditions")
    }

    override fun openProductDisclosure() {
        trackClick("product_disclosure_documents")
    }

    override fun openAccountDetails() {
        trackClick("account_details")
    }

    override fun clickToCall() {
        trackClick("click_to_call")
    }

    override fun openSupermatch() {
        trackClick("supermatch")
    }

    override fun openChangingJobs() {
        trackClick("changing_jobs")
    }

    override fun openAnnualStatements() {
        trackClick("annual_statements")
    }

    override fun openInvestments() {
        trackClick("investments")
    }

    override fun openLogout() {
        trackClick("logout")
    }

    override fun openSettings() {
        trackClick("settings")
    }
}
