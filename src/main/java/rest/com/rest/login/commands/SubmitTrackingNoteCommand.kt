/*
 * Sends an AppPinCode as JSON to the pin path under ApiEndpoints.apisBaseUrl, which is a different
 * base from the apiBaseUrl the other commands use, and maps the reply into TrackingNoteResponse.
 */
package rest.com.rest.login.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.login.models.TrackingNoteResponse
import rest.com.rest.model.AppPinCode
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class SubmitTrackingNoteCommand(request: AppPinCode, actionId: Int, callback: Command.CommandCallback?)
    : AuthenticatedCommand(actionId) {

    private val requestBody: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = ApiEndpoints.pinPath
        commandCallback = callback
        // Serialised once at construction, and getBodyString returns this same string on every
        // call.
        requestBody = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(TrackingNoteResponse::class.java)
        // Don't use the cache, just hit the server
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String = requestBody
}
