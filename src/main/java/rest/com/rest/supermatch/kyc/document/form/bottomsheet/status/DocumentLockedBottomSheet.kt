/*
 * Supplies the content for a locked-document sheet: a message looked up by the given key, a fixed
 * title and error icon, and a dismissal that returns to the document menu. The analytics screen
 * name derives from screenName. Construction attaches lifecycle screen tracking and logs one
 * error-popup view event.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class DocumentLockedBottomSheet(
    private val view: StatusSheetNavigator,
    private val messageKey: String,
    private val screenName: String,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
) : BaseStatusContent(), ScreenTracking.ScreenProvider {

    /**
     * Recomputed on each read because the getter has no backing field.
     */
    override val message: String
        get() = kentiko.getMessage(messageKey)

    override val titleRes: Int
        get() = R.string.document_locked

    override val iconRes: Int
        get() = R.drawable.ic_colour_error

    override fun onDismiss() = view.popToDocumentMenu()

    override fun currentEvent(): SuperMatchTrackingEvent = buildErrorEvent("DOCUMENT LOCKED")

    override val screen: String
        get() = AnalyticsUtils.toPath(screenNameForDocument())


    /**
     * Same mapping shape as the failure sheet but with locked suffixes, so "DRIVER_LICENSE" gives
     * "driver_licence_document_locked". Unmatched names give an empty string.
     */
    private fun screenNameForDocument(): String {
        return when (screenName) {
            DocumentType.AU_PASSPORT.name -> "aus_passport_document_locked"
            DocumentType.FOREIGN_PASSPORT.name -> "foreign_passport_document_locked"
            DocumentType.MEDICARE.name -> "medicare_document_locked"
            DocumentType.DRIVER_LICENSE.name -> "driver_licence_document_locked"
            else -> ""
        }
    }

    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)

        ServiceLocator.getAnalyticsTracker().logViewItemName(
            AnalyticsUtils.toPath(screenNameForDocument(), "error_popup"))
    }
}
