/*
 * Sends a compliance tracking event to the SuperMatch service when an observed lifecycle reaches
 * ON_START, or when sendTracking is called directly. The event is taken from the EventSource at
 * send time, so it reflects the source's state at that moment. The string form of the event is
 * handed to the EventLogCallback that receives the service result.
 */
package rest.com.rest.supermatch.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.supermatch.callback.CommandResultCallback
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent

class SuperMatchComplianceTracking(
    private val source: EventSource,
    private val service: SuperMatchService = ServiceLocator.getSuperMatchService()
) : LifecycleObserver {

    private fun sendEvent(event: SuperMatchTrackingEvent) {
        service.sendTrackingEvent(
            event,
            EventLogCallback(event.toString())
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun sendTracking() {
        // If the source returns null, no service call is made, so this is a no-op until the source
        // has an event.
        source.currentEvent()?.let { sendEvent(it) }
    }

    class EventLogCallback(private val eventLog: String) : CommandResultCallback() {
        override fun onNoContent() {}

        override fun onFailure(
            command: Command,
            container: BaseViewModelContainer?,
            result: ApiError
        ) {
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda that returns the current event.
     */
    fun interface EventSource {
        fun currentEvent(): SuperMatchTrackingEvent?
    }

    companion object {
        private val TAG = SuperMatchComplianceTracking::class.java.simpleName
    }
}
