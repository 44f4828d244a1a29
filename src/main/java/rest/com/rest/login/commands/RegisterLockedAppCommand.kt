/*
 * Registers a device for the given application id by sending the LockedAPP request as JSON to an
 * authenticated endpoint, and maps the reply into LockedAppResponse. It sets no command callback.
 */
package rest.com.rest.login.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.login.models.LockedAppResponse
import rest.com.rest.model.LockedAPP
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class RegisterLockedAppCommand(
    request: LockedAPP,
    applicationId: String,
    actionId: Int
) : AuthenticatedCommand(actionId) {

    private val requestBody: String

    init {
        methodType = 2
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/userdevice/$applicationId/registration"
        // Serialised once here, and getBodyString returns this string, so later edits to the
        // request are not sent.
        requestBody = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(LockedAppResponse::class.java)
        // Don't use the cache, just hit the server
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String = requestBody
}
