/*
 * Tracking hooks for the continue CTA and the missing-TFN update-now or cancel choices.
 */
package rest.com.rest.directdebit

interface DirectDebitTracking {
    fun trackContinueCTA()
    fun trackMissingTFNUpdateNow()
    fun trackMissingTFNCancel()
}
