package rest.com.rest.supermatch.kyc.document.form.passport

import rest.com.rest.supermatch.identity.fields.ValueConsumer

interface PassportFormView : ValueConsumer<KycPassportData> {

    /**
     * confirmed is sent as isNonAustralianPassport in the verification request: the foreign form
     * submits true, the Australian form false.
     */
    fun submit(confirmed: Boolean)
}
