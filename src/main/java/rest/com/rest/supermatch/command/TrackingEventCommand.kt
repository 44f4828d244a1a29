/*
 * Sends a tracking event to the analytics endpoint with the refresh-token bearer headers from
 * SecondaryBearerCommand. The event is serialized to JSON once at construction and returned by
 * getBodyString, and no mapper is set in this class.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.supermatch.network.model.SuperMatchTrackingEvent
import rest.com.rest.util.ApiEndpoints

/**
 * Posts a super match tracking event to the analytics endpoint
 */

class TrackingEventCommand(actionID: Int, request: SuperMatchTrackingEvent, commandCallback: Command.CommandCallback) : SecondaryBearerCommand(actionID) {

    private val body: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/analytics/v1/supermatch/events"
        timeToLiveStrategy = FixedTimeToLive(0L)
        // Serialized here, so later edits to the event object are not sent.
        body = JsonMapper.getInstance().mapToJson(request)
        //Set the requester callback
        this.commandCallback = commandCallback
    }

    override fun getBodyString(): String {
        return body
    }
}
