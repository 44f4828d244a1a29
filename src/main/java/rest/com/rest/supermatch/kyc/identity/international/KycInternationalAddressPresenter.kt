/*
 * Supplies the international-address sheet with its icon, button label and content-managed
 * message, and reports tracking for it. The view is used only as a LifecycleOwner. At construction
 * the presenter attaches ScreenTracking, built with itself as the screen provider, to the view's
 * lifecycle. currentEvent supplies the compliance event for the sheet's
 * SuperMatchComplianceTracking.
 */
package rest.com.rest.supermatch.kyc.identity.international

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter

class KycInternationalAddressPresenter(
    view: KycInternationalAddressView,
    private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter(),
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance()
) : SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {

    /**
     * Because this is lazy, the instance is first created in init, with this presenter as its
     * ScreenProvider.
     */
    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    interface KycInternationalAddressView : LifecycleOwner

    init {
        // This runs once per presenter, so each presenter adds exactly one observer to the view's
        // lifecycle.
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * The text is looked up on every call through kentikoHelper using the fixed MESSAGE_KEY path.
     */
    fun getAddressMessage(): String = kentikoHelper.getMessage(MESSAGE_KEY)

    @DrawableRes
    fun getIconRes() = R.drawable.ic_globe

    @StringRes
    fun getButtonTextRes() = R.string.go_to_my_gov

    fun onGoToMyGov() {
        // The click is reported as the CTA label "go_to_mygov".
        trackingService.trackCta("go_to_mygov")
    }

    /**
     * As a getter, the path is rebuilt by AnalyticsUtils.toPath from three segments on every read.
     */
    override val screen: String get() = AnalyticsUtils.toPath(
        "supermatch",
        "kyc",
        "international_address"
    )

    override fun currentEvent() = SuperMatchTrackingEvent(
        eventPage = "SM2 KYC INTERNATIONAL ADDRESS",
        eventContext = "KYC",
        eventType = "Screen Access"
    )

    companion object {
        private const val MESSAGE_KEY = "/supermatch/sm_kyc_id_check_personal_details_international_address"
    }
}
