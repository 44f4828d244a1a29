/*
 * Describes the final success status: dismissing pops to the landing screen, and the message comes
 * from SupermatchKentikoHelper by key. It reports no tracking event. Constructing it attaches a
 * ScreenTracking observer to the navigator's lifecycle. That observer takes its path from screen,
 * which is built from a document-specific completion name.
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

class SuccessContent(
    private val view: StatusSheetNavigator,
    private val screenName: String,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
) : BaseStatusContent(), ScreenTracking.ScreenProvider {

    private fun getCompletionScreenName(): String {
        // Matches screenName to a DocumentType name, so "DRIVER_LICENSE" yields
        // "driver_licence_complete_kyc_complete". An unmatched name yields an empty string before
        // toPath.
        return when (screenName) {
            DocumentType.AU_PASSPORT.name -> "aus_passport_complete_kyc_complete"
            DocumentType.FOREIGN_PASSPORT.name -> "foreign_passport_complete_kyc_complete"
            DocumentType.MEDICARE.name -> "medicare_complete_kyc_complete"
            DocumentType.DRIVER_LICENSE.name -> "driver_licence_complete_kyc_complete"
            else -> ""
        }
    }

    /**
     * Null here, whereas ResumeContent supplies an Info event.
     */
    override fun currentEvent(): SuperMatchTrackingEvent? = null

    override val message: String get() = kentiko.getMessage(KYC_SUCCESS_MESSAGE_KEY)

    override val screen: String get() = AnalyticsUtils.toPath(getCompletionScreenName())

    override fun onDismiss() = view.popToLanding()

    @get:StringRes
    override val titleRes get() = R.string.thank_you_exclamation

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_success_check

    private val trackingLazy = lazy { ScreenTracking(this) }
    val tracking by trackingLazy

    /**
     * Relies on trackingLazy being initialized above it. Moving this block earlier would read an
     * unset delegate during construction.
     */
    init {
        view.lifecycle.addObserver(tracking)
    }

    companion object {
        private const val KYC_SUCCESS_MESSAGE_KEY = "/supermatch/sm_kyc_landing_pop_kyc_success"
    }
}
