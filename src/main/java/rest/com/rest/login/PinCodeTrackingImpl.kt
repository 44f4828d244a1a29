/*
 * Sends PIN-flow analytics: trackPinValue logs an item name through AnalyticsTracker, and each CTA
 * method becomes a custom event through EventSink whose "cta" parameter carries the action.
 */
package rest.com.rest.login

import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

internal class PinCodeTrackingImpl(
    private val service: EventSink = FirebaseAnalyticsTracker(),
    private val tracking: AnalyticsTracker = FirebaseAnalyticsTracker()
) : PinCodeTracking {

    override fun trackPinValue(value: String) {
        tracking.logViewItemName(value)
    }

    override fun trackForgetPinCancel() {
        trackEvent("forget_pin", "forget_pin_cancel")
    }

    override fun trackForgetPinConfirm() {
        trackEvent("forget_pin", "forget_pin_confirm")
    }

    override fun trackRegistrationComplete() {
        trackEvent("login", "registration_complete")
    }

    override fun trackForgetPin() {
        trackEvent("login", "forget_pin")
    }

    /**
     * Shared by all four CTA methods; for example trackForgetPinCancel sends event "forget_pin"
     * with cta "forget_pin_cancel".
     */
    private fun trackEvent(eventName: String, cta: String) {
        service.logCustomEvent(eventName, hashMapOf("cta" to cta))
    }
}
