/*
 * Supplies the content for a document verification failure sheet and picks its analytics screen
 * name from the document type passed as screenName. The message comes from a fixed Kentiko key,
 * and dismissing triggers no navigation. Construction attaches screen tracking to the navigator's
 * lifecycle and logs a single view event for the error popup.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class DocumentFailedBottomSheet(
    private val view: StatusSheetNavigator,
    private val screenName: String,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
) : BaseStatusContent(), ScreenTracking.ScreenProvider {

    companion object {
        private const val DOC_FAILED_KEY = "/supermatch/sm_kyc_doc_failed_last_attempt"
    }

    override val message: String
        get() = kentiko.getMessage(DOC_FAILED_KEY)

    override val titleRes: Int
        get() = R.string.document_verification_failed

    override val iconRes: Int
        get() = R.drawable.ic_colour_error

    override fun onDismiss() = Unit

    override fun currentEvent(): SuperMatchTrackingEvent = buildErrorEvent("DOCUMENT FAILURE")

    override val screen: String
        get() = AnalyticsUtils.toPath(screenNameForDocument())


    /**
     * Matches screenName against DocumentType enum names, so "MEDICARE" gives
     * "medicare_verification_failed". Any other value, including a lower-case name, yields an
     * empty string.
     */
    private fun screenNameForDocument(): String {
        return when (screenName) {
            DocumentType.AU_PASSPORT.name -> "aus_passport_verification_failed"
            DocumentType.FOREIGN_PASSPORT.name -> "foreign_passport_verification_failed"
            DocumentType.MEDICARE.name -> "medicare_verification_failed"
            DocumentType.DRIVER_LICENSE.name -> "driver_license_verification_failed"
            else -> ""
        }
    }

    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    /**
     * Runs once per instance, so each construction logs one view event under the document's path
     * plus "error_popup".
     */
    init {
        view.lifecycle.addObserver(screenTracking)

        ServiceLocator.getAnalyticsTracker().logViewItemName(
            AnalyticsUtils.toPath(screenNameForDocument(), "error_popup"))
    }
}
