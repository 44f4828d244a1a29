/*
 * Supplies the content for an expired-session sheet, taking its message from a string resource
 * rather than Kentiko and returning to the landing screen on dismissal. It implements
 * BottomSheetStatus directly and attaches lifecycle screen tracking at construction.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.util.StringProvider

class SessionExpiredBottomSheet(
    private val view: StatusSheetNavigator,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider(),
) : BottomSheetStatus, ScreenTracking.ScreenProvider {

    /**
     * Resolved through the injected StringProvider on each read.
     */
    override val message: String
        get() = resourceUtil.getString(R.string.expired_kyc_session_bottom_sheet_message)

    override val titleRes: Int
        get() = R.string.your_saved_session_has_expired

    override val iconRes: Int
        get() = R.drawable.ic_colour_error

    override fun onDismiss() = view.popToLanding()

    /**
     * Returns null, so this sheet provides no compliance tracking event.
     */
    override fun currentEvent(): SuperMatchTrackingEvent? = null

    override val screen: String
        get() = AnalyticsUtils.toPath(
            "supermatch",
            "combine_my_super",
            "session_expired",)

    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)
    }
}
