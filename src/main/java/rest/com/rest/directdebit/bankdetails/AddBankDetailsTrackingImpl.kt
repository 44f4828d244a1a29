/*
 * Reports the bank details save CTA as a "contributions" custom event with a single "cta"
 * parameter whose value tells adding apart from editing. The sink defaults to
 * FirebaseAnalyticsTracker and can be replaced through the constructor.
 */
package rest.com.rest.directdebit.bankdetails

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class AddBankDetailsTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) : AddBankDetailsTracking {
    private fun sendCtaEvent(value: String) {
        service.logCustomEvent(
            "contributions", hashMapOf<String, String>(
                "cta" to value
            )
        )
    }

    override fun saveBankDetailsCTA(isAddingBankDetails: Boolean) =
        sendCtaEvent(if (isAddingBankDetails) "add_bank_details_save" else "edit_bank_details_save")
}
