/*
 * Lifecycle observer that logs the provider's screen name each time its owner reaches the chosen
 * event, which is resume unless another is given.
 */
package rest.com.rest.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ScreenTracking(
    private val source: ScreenProvider,
    private val trackEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
    private val service: ScreenNameService = FirebaseAnalyticsTracker()
) : LifecycleEventObserver {

    interface ScreenProvider {
        val screen: String
    }

    fun trackScreen() {
        val screen = this.source.screen
        // An empty name is skipped, including when trackScreen is called directly.
        if (screen.isNotEmpty()) {
            service.logViewItemName(screen)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == trackEvent) {
            trackScreen()
        }
    }
}
