/*
 * Processes the subscribe response. A code above 201 removes the app install id's entry from
 * PendingMessageStore; otherwise the body's subscriptionId is only logged, with a warning when it
 * is absent.
 */
package app.messaging.request

import com.evdedex.infra.logging.LPLogger
import app.requests.SubscribeMessagingEvents
import app.tasks.PendingMessageStore
import com.evdedex.infra.SocketResponseHandler
import org.json.JSONObject

class SubscribeMessagingEventsResponseHandler(private val appInstallId: String) :
    SocketResponseHandler<SubscribeMessagingEvents.Response, SubscribeMessagingEventsRequest>() {

    override fun parse(json: JSONObject?): SubscribeMessagingEvents.Response {
        // The JSON is asserted non-null, so a null input throws instead of producing a response.
        return SubscribeMessagingEvents.Response(json!!)
    }

    override fun handle(responseModel: SubscribeMessagingEvents.Response?): Boolean {
        // A missing response or code defaults to 500 and takes the error branch. For example, 200
        // or 201 counts as success, while 202 and above count as errors.
        val responseCode = responseModel?.code ?: 500
        if (responseCode > 201) {
            // We got an error response from the server
            PendingMessageStore.remove(appInstallId)
        } else {
            val body = responseModel?.json?.optJSONObject("body")
            body?.let {
                if (body.has("subscriptionId")) {
                    val subscriptionId = body.getString("subscriptionId")
                    LPLogger.INSTANCE.debug(TAG, "'subscriptionId' == $subscriptionId. Please review task LE-87598 !")
                }
                else {
                    LPLogger.INSTANCE.warning(TAG, "'subscriptionId' doesn't exist! please review task LE-87598 !")
                }
            }
        }
        return true
    }

    override fun getMessageType() = "GenericSubscribeResponse"

    companion object {
        private const val TAG = "SubMsgingEventsResponse"
    }
}
