/*
 * Supplies the "logout" screen name to a lazily built ScreenTracking, and forwards two report
 * calls to a LogoutEvents tracker that defaults to a new LogoutTracker.
 */
package rest.com.rest.menu

import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.menu.tracking.LogoutEvents
import rest.com.rest.menu.tracking.LogoutTracker

class LogoutTracking(private val tracking: LogoutEvents = LogoutTracker()) : ScreenTracking.ScreenProvider {

    /**
     * Built on the first read of screenTracking and reused after that, with this object as its
     * screen provider.
     */
    private val trackingLazy = lazy {
        ScreenTracking(this)
    }

    val screenTracking: ScreenTracking
        get() = trackingLazy.value

    override val screen: String = "logout"

    fun reportScreenShown() {
        tracking.confirmLogout()
    }

    fun reportLogout() {
        tracking.cancelLogout()
    }
}
