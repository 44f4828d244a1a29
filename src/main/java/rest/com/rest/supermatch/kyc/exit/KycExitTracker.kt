/*
 * Maps a KYC screen name to the analytics screen path, the CTA event names and the exit message
 * for the exit sheet. On construction it adds its ScreenTracking observer to the view's lifecycle,
 * acting as that tracking's screen provider. It also serves as the compliance event source with a
 * fixed page, context and type. The known names are kyc_doc_menu, drivers_licence,
 * foreign_passport, aus_passport and medicare; any other name gets an empty suffix and sends no
 * CTA events.
 */
package rest.com.rest.supermatch.kyc.exit

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.onboarding.SuperMatchStatusViewData
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter

/**
 * Screen and event tracking for [KycExitBottomSheet].
 */
internal class KycExitTracker(
    view: View,
    private val documentName: String,
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance(),
    private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter()
) : SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {
    /**
     * Declared above init so the lazy holder already exists when init reads it through
     * getScreenTracking.
     */
    private val screenTrackingDelegate: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        view.lifecycle.addObserver(getScreenTracking())
    }

    /**
     * For example, drivers_licence gives driver_licence_save_and_exit, which screen joins after
     * supermatch through AnalyticsUtils.toPath.
     */
    private val screenSuffix
        get() = when (documentName) {
            "kyc_doc_menu" -> "select_ID_type_save_and_exit"
            "drivers_licence" -> "driver_licence_save_and_exit"
            "foreign_passport" -> "foreign_passport_save_and_exit"
            "aus_passport" -> "aus_passport_save_and_exit"
            "medicare" -> "medicare_save_and_exit"
            else -> ""
        }

    private fun trackEvent(eventName: String) =
        trackingService.trackCta(eventName)

    /**
     * The constants are passed by parameter name: EVENT_TYPE goes to eventContext and EVENT_CLASS
     * goes to eventType.
     */
    override fun currentEvent(): SuperMatchTrackingEvent =
        SuperMatchTrackingEvent(eventPage = EVENT_NAME, eventContext = EVENT_TYPE, eventType = EVENT_CLASS)

    override val screen: String get() = AnalyticsUtils.toPath("supermatch", screenSuffix)

    fun getScreenTracking() = screenTrackingDelegate

    /**
     * Null data, such as a state that has not loaded yet, and false both pick the plain exit
     * message. Only true picks the save-and-exit message.
     */
    fun getExitMessage(state: ResultState<SuperMatchStatusViewData>): String =
        when (state.data?.isInProgress) {
            true -> kentikoHelper.getMessage("/supermatch/sm_kyc_pop_save_exit")
            else -> kentikoHelper.getMessage("/supermatch/sm_kyc_pop_exit")
        }

    /**
     * Unknown names fall to the empty else branch and send nothing.
     */
    fun trackCancel() = when (documentName) {
        "kyc_doc_menu" -> trackEvent("cancel_select_ID_type_save_and_exit")
        "drivers_licence" -> trackEvent("cancel_driver_license_save_and_exit")
        "foreign_passport" -> trackEvent("cancel_foreign_passport_save_and_exit")
        "aus_passport" -> trackEvent("cancel_aus_passport_save_and_exit")
        "medicare" -> trackEvent("cancel_medicare_save_and_exit")
        else -> {
        }
    }

    /**
     * Uses the same names as trackCancel, but with confirm event literals written out separately.
     * Adding a document type means updating screenSuffix, trackCancel and this method together.
     */
    fun trackConfirm() = when (documentName) {
        "kyc_doc_menu" -> trackEvent("confirm_select_ID_type_save_and_exit")
        "drivers_licence" -> trackEvent("confirm_driver_licence_save_and_exit")
        "foreign_passport" -> trackEvent("confirm_foreign_passport_save_and_exit")
        "aus_passport" -> trackEvent("confirm_aus_passport_save_and_exit")
        "medicare" -> trackEvent("confirm_medicare_save_and_exit")
        else -> {
        }
    }

    /**
     * To allow this tracker to attach its lifecycle observer easily.
     */
    internal interface View : LifecycleOwner

    companion object {
        private const val EVENT_NAME = "SM2 KYC SAVE EXIT"
        private const val EVENT_CLASS = "Warning"
        private const val EVENT_TYPE = "KYC"
    }
}
