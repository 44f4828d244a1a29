/*
 * Builds a parameterless request for the title index list and maps the reply into GenericResponse.
 * The callback passed in is stored as commandCallback, as in the other list commands.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Titles
 */
class TitlesCommand(actionId: Int,
                    callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/title/index"
        commandCallback = callback
        addCustomHeader("Content-Type", "application/json")
        mapper = ViewModelMapper(GenericResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
