/*
 * Builds tracking events shared by status contents. Page and context are fixed to the same values
 * ResumeContent uses, and only the information text varies.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

abstract class BaseStatusContent : BottomSheetStatus {

    protected fun buildErrorEvent(information: String) = SuperMatchTrackingEvent(
        eventInformation = information,
        eventPage = "SM2 KYC DOCUMENT VERIFICATION",
        eventContext = "KYC",
        eventType = "Error"
    )
}
