/*
 * Logs call-to-action events for the beneficiary screens. Each method sends one "beneficiaries"
 * custom event whose only entry, under the "cta" key, names the action. The sink defaults to
 * FirebaseAnalyticsTracker, and any other EventSink can be passed in. Eight methods implement
 * AllocationStrategy; the five extra public ones can only be called through the concrete type.
 */
package rest.com.rest.beneficiaries.tracking

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class BeneficiaryActionTracker(private val service: EventSink = FirebaseAnalyticsTracker()) : AllocationStrategy {


    override fun trackEditNonBinding() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "edit_non_binding"))
    }

    override fun trackDeleteNonBindingNo() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "delete_non_binding_no"))
    }

    override fun trackDeleteUpdatePercentage() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "delete_non_binding_update_percentage"))
    }

    override fun trackAddUpdatePercentage() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "add_non_binding_update_percentage"))
    }

    override fun trackDeleteCreateEstateNo() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "delete_non_binding_create_estate_no"))
    }
    override fun trackDeleteCreateEstateYes() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "delete_non_binding_create_estate_yes"))
    }


    override fun trackDeleteNonBinding() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "delete_non_binding"))
    }

    override fun trackDeleteNonBindingYes() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "delete_non_binding_yes"))
    }

    /**
     * Not part of AllocationStrategy, so this method cannot be called through the presenter's
     * beneficiaryTracking property, which is typed as that interface; the same holds for the four
     * methods below it.
     */
    fun trackAddNonBinding() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "add_non_binding"))
    }

    fun trackAddNonBindingSave() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "add_non_binding_save"))
    }

    fun trackBindingEmailForm() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "binding_email_form"))
    }

    fun trackEditNonBindingSave() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "edit_non_binding_save"))
    }

    fun trackNonLapsingEmailForm() {
        service.logCustomEvent("beneficiaries", hashMapOf("cta" to "non_lapsing_email_form"))
    }

}
