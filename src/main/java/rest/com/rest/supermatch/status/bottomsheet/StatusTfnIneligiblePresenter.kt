/*
 * Supplies the TFN-ineligible sheet's message and analytics in the same way as the KYC-locked
 * presenter, with its own message key, screen path and event text. Building the presenter
 * registers screen tracking on the view's lifecycle and logs a view item at once, so each
 * construction logs one view.
 */
package rest.com.rest.supermatch.status.bottomsheet

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class StatusTfnIneligiblePresenter(view: TfnIneligibleView, private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance())
    : StatusBottomSheetContent, ScreenTracking.ScreenProvider {

    val screenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("supermatch", "combine_my_super", "somethings_not_right_tfn", "error_popup"))
    }

    /**
     * This is a getter, so each read looks the message up again rather than caching it.
     */
    override val message: String
        get() = kentiko.getMessage(SM_TFN_INELIGIBLE)
    override val screen: String
        get() = AnalyticsUtils.toPath("supermatch", "combine_my_super", "somethings_not_right_tfn")

    /**
     * A new event is built on each call, and only eventInformation differs from the KYC-locked
     * presenter's event.
     */
    override fun currentEvent() = SuperMatchTrackingEvent(
        eventInformation = "TFN STATUS INELIGIBLE",
        eventPage = "SM2 COMBINE MY SUPER",
        eventContext = "SM2",
        eventType = "Error"
    )

    interface TfnIneligibleView : LifecycleOwner {

    }

    companion object {
        private const val SM_TFN_INELIGIBLE = "/supermatch/sm_kyc_landing_pop_tfn_issue"
    }
}
