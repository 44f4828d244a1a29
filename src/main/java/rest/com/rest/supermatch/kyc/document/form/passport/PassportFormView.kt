package rest.com.rest.supermatch.kyc.document.form.passport

import rest.com.rest.supermatch.identity.fields.ValueConsumer

interface PassportFormView : ValueConsumer<KycPassportData> {

    /**
     * confirmed is sent as acceptNameMismatch in the verification request.
     */
    fun submit(confirmed: Boolean)
}
