/*
 * Builds a parameterless request for the beneficiary relationships list and maps the reply into
 * GenericResponse. Apart from the URL, it is set up the same way as CountriesCommand and
 * TitlesCommand.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Relationships
 */
class RelationshipsCommand(actionId: Int, callback: Command.CommandCallback?) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/beneficiary/relationships"
        commandCallback = callback
        addCustomHeader("Content-Type", "application/json")
        mapper = ViewModelMapper(GenericResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
