/*
 * Builds the request that subscribes this app install to messaging events. getRequest serializes
 * the brand id, app install id and optional sequence number together with the request id.
 * getResponseHandler returns a handler bound to the same app install id.
 */
package app.messaging.request

import app.requests.NamedRequest
import app.requests.SubscribeMessagingEvents
import com.evdedex.infra.SocketResponseHandler

class SubscribeMessagingEventsRequest(
    name: String,
    private val brandId: String,
    private val appInstallId: String,
    private val sequenceNumber: Int?
) :
    NamedRequest<SubscribeMessagingEvents.Response, SubscribeMessagingEventsRequest>(name) {

    override fun getRequest(): String {
        return SubscribeMessagingEvents(brandId, appInstallId, sequenceNumber)
            .toJsonString(getRequestId())
    }

    override fun getResponseHandler(): SocketResponseHandler<SubscribeMessagingEvents.Response, SubscribeMessagingEventsRequest> {
        return SubscribeMessagingEventsResponseHandler(appInstallId)
    }

    override fun getRequestName(): String = "ms.SubscribeMessagingEvents"

    companion object
}
