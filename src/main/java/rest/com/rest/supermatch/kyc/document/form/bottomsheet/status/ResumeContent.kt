/*
 * Describes a success status that returns to the document menu on dismiss and reports an Info
 * event named "DOCUMENT SUCCESS". Its message is fetched by key from SupermatchKentikoHelper.
 * Constructing it attaches a ScreenTracking observer to the navigator's lifecycle. That observer
 * reads screen, which maps screenName to a document-specific add-another path.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.DocumentType
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class ResumeContent(
    private val view: StatusSheetNavigator,
    private val screenName: String,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
) : BaseStatusContent(), ScreenTracking.ScreenProvider {

    private fun getAddAnotherScreenName(): String {
        // screenName is matched against DocumentType constant names, so "MEDICARE" gives
        // "medicare_complete_add_another". Any unmatched value gives an empty name, which is still
        // passed to toPath.
        return when (screenName) {
            DocumentType.AU_PASSPORT.name -> "aus_passport_complete_add_another"
            DocumentType.FOREIGN_PASSPORT.name -> "foreign_passport_complete_add_another"
            DocumentType.MEDICARE.name -> "medicare_complete_add_another"
            DocumentType.DRIVER_LICENSE.name -> "driver_licence_complete_add_another"
            else -> ""
        }
    }

    override val message: String get() = kentiko.getMessage(KYC_RESUME_MESSAGE_KEY)

    @get:StringRes
    override val titleRes get() = R.string.youre_almost_there

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_success_check

    override fun currentEvent() = SuperMatchTrackingEvent(
        eventInformation = "DOCUMENT SUCCESS",
        eventPage = "SM2 KYC DOCUMENT VERIFICATION",
        eventContext = "KYC",
        eventType = "Info"
    )

    override val screen: String get() = AnalyticsUtils.toPath(getAddAnotherScreenName())

    /**
     * Pops to the document menu, not the landing screen as SuccessContent does.
     */
    override fun onDismiss() = view.popToDocumentMenu()

    private val trackingLazy = lazy { ScreenTracking(this) }
    val tracking by trackingLazy

    /**
     * Must stay below trackingLazy, because initializers run in declaration order and an earlier
     * read would find the delegate unset.
     */
    init {
        view.lifecycle.addObserver(tracking)
    }

    companion object {
        private const val KYC_RESUME_MESSAGE_KEY = "/supermatch/sm_kyc_id_resume"
    }
}
