/*
 * Supplies the title, icon and description resource ids for the info page that explains the driver
 * licence card number field.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import rest.com.rest.R
import rest.com.rest.supermatch.kycfields.pagebase.InfoPageContent

class DriverLicenceCardNumberFieldInfo : InfoPageContent {
    override val titleRes: Int get() {
        return R.string.driver_licence_card_number
    }

    override val iconRes: Int get() {
        return R.drawable.driver_licence_card_number
    }

    override val descriptionRes: Int get() {
        return R.string.driver_licence_card_number_info_message
    }
}
