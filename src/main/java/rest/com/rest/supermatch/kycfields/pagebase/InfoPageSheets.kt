/*
 * Four bottom sheets, each tying InfoPageFragment to one page content type by creating that
 * content in createPageContent. The two licence sheets are public, while the two Medicare sheets
 * are internal to the module.
 */
package rest.com.rest.supermatch.kycfields.pagebase

import rest.com.rest.supermatch.kyc.document.form.licence.DriverLicenceCardNumberFieldInfo
import rest.com.rest.supermatch.kyc.document.form.licence.LicenceNumberFieldConfig
import rest.com.rest.supermatch.kyc.document.form.medicare.IndividualReferenceOption
import rest.com.rest.supermatch.kyc.document.form.medicare.MedicareNumberOption

/** The info sheets the identity forms open from a field's info icon. */
class LicenceNumberInfoBottomSheet : InfoPageFragment<LicenceNumberFieldConfig>() {
    /**
     * Builds a new content object on each call, and the returned type must match the type
     * argument.
     */
    override fun createPageContent() = LicenceNumberFieldConfig()
}

class LicenceCardNumberInfoBottomSheet : InfoPageFragment<DriverLicenceCardNumberFieldInfo>() {
    override fun createPageContent() = DriverLicenceCardNumberFieldInfo()
}

internal class MedicareNumberInfoBottomSheet : InfoPageFragment<MedicareNumberOption>() {
    override fun createPageContent() = MedicareNumberOption()
}

internal class MedicareReferenceInfoBottomSheet : InfoPageFragment<IndividualReferenceOption>() {
    override fun createPageContent() = IndividualReferenceOption()
}
