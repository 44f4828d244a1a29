/*
 * Supplies the consent screen's copy and analytics. Text is looked up in the CMS helper under
 * fixed keys, and tracking calls go to the tracking reporter. Creating the presenter registers a
 * ScreenTracking observer on the view's lifecycle, with this presenter providing the screen path.
 * It also serves as the event source for compliance tracking. Both dependencies default to shared
 * instances but can be passed in instead.
 */
package rest.com.rest.supermatch.kyc.consent

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator
import rest.com.rest.kentiko.SupermatchKentikoHelper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.supermatch.tracking.SuperMatchComplianceTracking
import rest.com.rest.supermatch.tracking.TrackingReporter
import rest.com.rest.util.HtmlTextFormatter

class KycConsentPresenter(
    view: KycConsentView,
    private val trackingService: TrackingReporter = ServiceLocator.getTrackingReporter(),
    private val kentikoHelper: SupermatchKentikoHelper = SupermatchKentikoHelper.getInstance()
) : SuperMatchComplianceTracking.EventSource, ScreenTracking.ScreenProvider {

    /**
     * Lazy, but first read in init, so it is in practice created together with the presenter.
     */
    val screenTracking by lazy { ScreenTracking(this) }

    val layoutResId: Int
        get() = R.layout.fragment_kyc_consent

    init {
        view.lifecycle.addObserver(screenTracking)
    }

    /**
     * Returns the raw HTML string; the fragment converts it to spanned text.
     */
    fun getBodyText(): String = kentikoHelper.getMessage(BODY_KEY)

    /**
     * Builds a new event on each call, always with the same page, context and type.
     */
    override fun currentEvent() =
        SuperMatchTrackingEvent(
            eventPage = SCREEN_NAME,
            eventContext = CONSENT_BODY,
            eventType = CONSENT_ACTION
        )

    override val screen: String get() = AnalyticsUtils.toPath(CATEGORY_NAME, PROCESS_NAME, IDENTITY_CHECK_SCREEN)

    /**
     * Parses the message as HTML and keeps only its characters, dropping markup and styling, so
     * the result suits a plain toolbar title.
     */
    fun getTitleText() =
        HtmlTextFormatter
            .toSpanned(kentikoHelper.getMessage(TITLE_KEY))
            .toString()

    fun getHelpText(): String = kentikoHelper.getMessage(HELP_KEY)

    fun trackContinueClick() {
        trackingService.trackCta(CONSENT_CTA_EVENT)
    }

    fun trackHelpClick() {
        trackingService.trackMessageCta(SCREEN_NAME_HELP)
    }

    companion object {
        private const val CONTENT_TYPE = "KYC"

        private const val CATEGORY_NAME = "supermatch"

        private const val PROCESS_NAME = "kyc"

        private const val IDENTITY_CHECK_SCREEN = "identity_check"

        private const val SCREEN_NAME = "SM2 KYC INFO"

        private const val TITLE_KEY = "/supermatch/sm_kyc_id_check_consent_title"

        private const val BODY_KEY = "/supermatch/sm_kyc_id_check_consent_body"

        private const val HELP_KEY = "/supermatch/sm_kyc_id_check_consent_help"

        /**
         * Equals CONTENT_TYPE, "KYC".
         */
        private const val CONSENT_BODY = CONTENT_TYPE

        private const val CONSENT_ACTION = "Screen Access"

        private const val CONSENT_CTA_EVENT = "identity_check_continue"

        private const val SCREEN_NAME_HELP = "supermatch_kyc_identity_check"
    }

    interface KycConsentView : LifecycleOwner
}
