/*
 * Supplies the content and analytics for the screen shown when no mobile number is on file at the
 * OTP step: a message looked up through the Kentiko helper, resource ids for the error text, icon
 * and okay button, and a compliance event describing the error. When constructed, it creates its
 * ScreenTracking, with itself as the screen provider, and registers it as an observer of the
 * view's lifecycle, so `screen` is the path that tracking receives.
 */
package rest.com.rest.supermatch.otp

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking

class SuperMatchNoMobileTracking constructor(
    private val view: NoMobileView,
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance()
) : SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {

    interface NoMobileView : LifecycleOwner

    private val tracking: ScreenTracking by lazy { ScreenTracking(this) }

    init {
        // Calling getScreenTracking here forces the lazy ScreenTracking, so the tracker exists and
        // observes the view's lifecycle from construction onward.
        view.lifecycle.addObserver(getScreenTracking())
    }


    fun getNoMobileMessage(): String = kentikoHelper.getMessage("/supermatch/auth_no_mobile_on_file")

    /**
     * A new event is built on each call; its page shares the KEY_EVENT_ELEMENT_OTP constant so it
     * groups with other OTP-step events.
     */
    override fun currentEvent(): SuperMatchTrackingEvent = SuperMatchTrackingEvent(
        eventInformation = "NO MOBILE NUMBER",
        eventPage = KEY_EVENT_ELEMENT_OTP,
        eventContext = "SM2",
        eventType = "Error"
    )

    fun getScreenTracking() = tracking

    @StringRes
    fun getErrorMessageRes(): Int = R.string.missing_mobile_number

    @DrawableRes
    fun getErrorIconRes(): Int = R.drawable.ic_colour_error

    @StringRes
    fun getOkayButtonRes(): Int = R.string.okay

    companion object {
        internal const val KEY_EVENT_ELEMENT_OTP = "SM2 OTP AUTHENTICATE"
    }

    /**
     * The path is recomputed on every read, from three fixed segments.
     */
    override val screen: String get() = AnalyticsUtils.toPath("supermatch", "combine_my_super", "no_mobile_on_file")
}
