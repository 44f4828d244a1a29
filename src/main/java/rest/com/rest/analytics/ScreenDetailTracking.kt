/*
 * Lifecycle observer that asks the provider for detail parameters on every start of its owner and
 * logs them as viewed items.
 */
package rest.com.rest.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rest.com.rest.api.ServiceLocator

class ScreenDetailTracking(
    private val source: DetailProvider,
    private val service: ScreenDetailService = ServiceLocator.getAnalyticsTracker()
) : LifecycleObserver {

    interface DetailProvider {
        fun detailParams(): Map<String, String>
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun sendScreenDetailTracking() {
        val params = source.detailParams()
        // An empty map sends nothing.
        if (params.isNotEmpty()) {
            service.logViewItems(params)
        }
    }
}
