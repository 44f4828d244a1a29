/*
 * Sends getting-started analytics. Screen views go through a screen-name service as a path built
 * from a fixed prefix and the given value. Events go to an event sink as a custom event carrying
 * the value under "cta". Both collaborators default to Firebase trackers and can be replaced
 * through the constructor.
 */
package rest.com.rest.gettingstarted.tracking

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker
import rest.com.rest.analytics.ScreenNameService

class SuperTrackerImpl(
    private val service: EventSink = FirebaseAnalyticsTracker(),
    private val screenTracking: ScreenNameService = FirebaseAnalyticsTracker()
) : SuperTracker {
    override fun trackScreen(value: String) {
        screenTracking.logViewItemName(AnalyticsUtils.toPath("getyoursuperontrack", value))
    }

    override fun trackEvent(value: String) {
        service.logCustomEvent("getyoursuperontrack", hashMapOf("cta" to value))
    }

    /**
     * Maps an explainer-popup key to its tracking name. For example,
     * "/changing_jobs_explained_popup" becomes "changing_jobs", and any key not listed returns an
     * empty string.
     */
    fun toTrackingName(messageKey: String): String = when (messageKey) {
        "/check_insurance_explained_popup" -> "check_insurance"
        "/check_payment_details_explained_popup" -> "check_payment_details"
        "/combine_my_super_explained_popup" -> "find_and_combine_super"
        "/add_beneficiaries_explained_popup" -> "check_beneficiaries"
        "/check_investments_explained_popup" -> "check_investments"
        "/check_details_explained_popup" -> "check_account_details"
        "/changing_jobs_explained_popup" -> "changing_jobs"
        else -> ""
    }
}
