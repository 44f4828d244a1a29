/*
 * Contract for the Medicare form's view model: it receives KycMedicareData values, records a
 * chosen card color and saves.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import rest.com.rest.supermatch.identity.fields.ValueConsumer
import rest.com.rest.supermatch.network.model.MedicareCardColor

interface MedicareFormViewModel : ValueConsumer<KycMedicareData> {

  fun setCardColor(color: MedicareCardColor)

  fun save()
}
