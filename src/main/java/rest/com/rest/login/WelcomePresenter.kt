/*
 * Supplies the welcome screen with its join URL, its screen name for screen tracking, and its open
 * and continue analytics calls, which it forwards to a LoginActionListener.
 */
package rest.com.rest.login

import androidx.lifecycle.LifecycleOwner
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.util.AppEnvironment

class WelcomePresenter(
    private val view: WelcomeView,
    private val tracking: LoginActionListener = LoginAnalyticsTracker()
) : ScreenTracking.ScreenProvider {

    /**
     * QA builds get the staging join URL, which leaves out the medium and campaign tags.
     */
    fun getJoinUrl(): String {
        return if (AppEnvironment.isQa) {
            "https://stg.web.superfund.example/super/join?modal=join&utm_source=fundapp&"
        } else {
            "https://www.superfund.example/super/join?modal=join&utm_source=fundapp&utm_medium=link&utm_campaign=mjol"
        }
    }

    val screenTracking: ScreenTracking by lazy { ScreenTracking(this) }

    /**
     * Opening any link is reported as a skip event.
     */
    fun trackOpen() {
        tracking.onSkip()
    }

    fun trackContinue() {
        tracking.onContinue()
    }

    override val screen: String
        get() = AnalyticsUtils.toPath("login", "app_launch")

    interface WelcomeView : LifecycleOwner

    companion object
}
