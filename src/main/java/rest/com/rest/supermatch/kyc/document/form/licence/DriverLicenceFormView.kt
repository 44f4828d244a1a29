/*
 * Lets the form and the picker push a chosen state and start submission.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import rest.com.rest.model.State
import rest.com.rest.supermatch.identity.fields.ValueConsumer

interface DriverLicenceFormView : ValueConsumer<KycDriverLicenceData> {

    fun setState(state: State?)

    fun submit()
}
