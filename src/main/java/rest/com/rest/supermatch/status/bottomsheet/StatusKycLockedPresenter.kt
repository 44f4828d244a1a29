/*
 * Supplies the KYC-locked sheet's message and analytics. The message is looked up by a fixed key,
 * screen names the page for screen tracking, and currentEvent gives compliance tracking a fixed
 * error event. Building the presenter registers screen tracking on the view's lifecycle and logs a
 * view item at once, so each construction logs one view.
 */
package rest.com.rest.supermatch.status.bottomsheet

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class StatusKycLockedPresenter(view: KycLockedView, private val kentiko: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance())
    : StatusBottomSheetContent, ScreenTracking.ScreenProvider {

    val screenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(screenTracking)
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath("supermatch", "combine_my_super", "somethings_not_right_kyc", "error_popup"))
    }

    /**
     * This is a getter, so each read looks the message up again rather than caching it.
     */
    override val message: String
        get() = kentiko.getMessage(SM_KYC_LOCKED)
    override val screen: String
        get() = AnalyticsUtils.toPath("supermatch", "combine_my_super", "somethings_not_right_kyc")

    override fun currentEvent() = SuperMatchTrackingEvent(
        eventInformation = "KYC STATUS LOCKED",
        eventPage = "SM2 COMBINE MY SUPER",
        eventContext = "SM2",
        eventType = "Error"
    )

    interface KycLockedView : LifecycleOwner {

    }

    companion object {
        private const val SM_KYC_LOCKED = "/supermatch/sm_kyc_landing_pop_kyc_locked"
    }
}
