/*
 * Presents terms and conditions for one UserFlowMode. Construction registers screen tracking on
 * the view's lifecycle and shows either new-user or updated terms. getTermsHtml reads the terms
 * text from KentikoHelper's menu item, turns the support phone number into a tel: link and embeds
 * the result in CSS-styled HTML. onAcceptClicked stores the accepted version, logs the acceptance
 * and navigates on; only in UPDATE mode does it also send an accepted event through the network
 * worker. MENU mode hides navigation and uses its own analytics path.
 */
package rest.com.rest.login

import android.view.View
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.analytics.ScreenTracking.ScreenProvider
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.PreferenceStore
import rest.com.rest.kentiko.KentikoUtil
import rest.com.rest.network.NetworkWorker

class TermsPresenter(
    private val view: TermsView,
    val mode: UserFlowMode,
    private val cmsKentikoHelper: KentikoHelper = KentikoHelper.getInstance(),
    private val sharedPreferenceManager: PreferenceStore = PreferenceStore.getInstance(),
    private val networkWorker: NetworkWorker = NetworkWorker.getInstance(),
    private val tracking: AnalyticsTracker = AnalyticsTermsTracker()
) : ScreenProvider {

    private val supportPhone: String = "1300 000 000"
    private val supportPhoneLink: String =
        "<a href='tel:$supportPhone'>$supportPhone</a>"
    private val isNotMenuMode: Boolean = mode != UserFlowMode.MENU
    /**
     * Creates ScreenTracking only on first access, which happens in init when it is added as a
     * lifecycle observer.
     */
    private val screenTrackingLazy = lazy { ScreenTracking(this) }

    init {
        // screenTracking is declared below init, but it is a getter over screenTrackingLazy, which
        // is already initialized above, so this works.
        view.lifecycle.addObserver(screenTracking)
        showInitialViewState()
    }

    fun onAcceptClicked() {
        // The stored version comes from the same menu item whose value getTermsHtml renders.
        sharedPreferenceManager.setTermsVersionAccepted(cmsKentikoHelper.menuItem.version)
        tracking.trackAcceptance()
        view.navigateAfterAcceptance()
        sendTermsAcceptedIfUpdate()
    }

    private fun sendTermsAcceptedIfUpdate() {
        if (mode == UserFlowMode.UPDATE) {
            networkWorker.sendTermsAndConditionsAcceptedEvent()
        }
    }

    private fun showInitialViewState() {
        if (mode == UserFlowMode.UPDATE) {
            view.showUpdatedTerms()
        } else {
            view.showNewUserTerms()
        }
    }

    fun getNavigationVisibility(): Int = if (isNotMenuMode) View.VISIBLE else View.GONE

    fun getTermsHtml(): String {
        val termsText = cmsKentikoHelper.menuItem.value
        val html = KentikoUtil.getCssHtmlEmbeddedString(
            termsText.replace(supportPhone, supportPhoneLink)
        )
        return html
    }

    val screenTracking: ScreenTracking
        get() = screenTrackingLazy.value

    override val screen: String get() =
        if (isNotMenuMode) {
            AnalyticsUtils.toPath("login", "accept_updated_tc")
        } else {
            AnalyticsUtils.toPath("terms_and_conditions")
        }

    interface TermsView : LifecycleOwner {
        fun showNewUserTerms()
        fun showUpdatedTerms()
        fun navigateAfterAcceptance()
    }
}
