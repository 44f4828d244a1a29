/*
 * Supplies the title, icon and description resources for the driver licence number info page.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import rest.com.rest.R
import rest.com.rest.supermatch.kycfields.pagebase.InfoPageContent

class LicenceNumberFieldConfig : InfoPageContent {

    override val titleRes get() = R.string.driver_licence_number

    override val iconRes get() = R.drawable.driver_licence

    override val descriptionRes get() = R.string.driver_licence_number_info_message
}
