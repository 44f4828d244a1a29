/*
 * Supplies the content for a locked-account status sheet: a title, an error icon and a message
 * looked up by key through the Kentiko helper. Dismissing it returns to the landing screen.
 * Construction registers screen tracking on the navigator's lifecycle.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class AccountLockedBottomSheet(
    private val view: StatusSheetNavigator,
    override val titleRes: Int = R.string.identity_check_failed,
    private val messageKey: String,
    private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
) : BaseStatusContent(), ScreenTracking.ScreenProvider {

    /**
     * Fetched on every read, since the getter has no backing field, so the text follows whatever
     * the helper holds for messageKey at that moment.
     */
    override val message: String
        get() = kentiko.getMessage(messageKey)

    override val iconRes: Int
        get() = R.drawable.ic_colour_error

    override fun onDismiss() = view.popToLanding()

    override fun currentEvent(): SuperMatchTrackingEvent = buildErrorEvent("ACCOUNT LOCKED")

    val supportPhoneNumber: String
        get() = "1300 000 000"

    override val screen: String
        get() = AnalyticsUtils.toPath("supermatch", "kyc", "too_many_attempts")

    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)
    }
}
