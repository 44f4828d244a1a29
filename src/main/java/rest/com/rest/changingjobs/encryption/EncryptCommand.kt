/*
 * Builds an authenticated POST command that sends an EncryptRequest as JSON to the encrypt
 * endpoint and maps the reply into an EncryptResponse, so callers only supply the request, a
 * command id and an optional callback.
 */
package rest.com.rest.changingjobs.encryption

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.EncryptRequest
import rest.com.rest.network.model.EncryptResponse
import rest.com.rest.util.ApiEndpoints

class EncryptCommand(
    request: EncryptRequest,
    commandId: Int,
    callback: Command.CommandCallback?
) : AuthenticatedCommand(commandId) {

    private val bodyJson: String

    init {

        // 1 selects a POST request
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rma/1.0.0/avoka/encrypt"

        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        // The request is turned into JSON once, here at construction, so getBodyString returns
        // that same text on every call and later changes to the request object are not sent.
        bodyJson = JsonMapper.getInstance().mapToJson(request)

        mapper = ViewModelMapper(
            EncryptResponse::class.java
        )

        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyJson
    }
}
