/*
 * Looks up suburbs by name. The text goes into the query string, SecondaryBearerCommand supplies
 * the auth headers, an API key header is added, and the reply maps to SuburbResponse.
 */
package rest.com.rest.supermatch.command

import java.net.URLEncoder
import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.supermatch.network.model.SuburbResponse
import rest.com.rest.util.ApiEndpoints

class SuburbLookupCommand(actionId: Int, private val input: String, private val callback: Command.CommandCallback): SecondaryBearerCommand(actionId){
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apisBaseUrl
        // Form encoding sends "St Kilda" as "St+Kilda" and escapes reserved characters in the
        // name.
        url = "/address/v1/suburbs?name=${URLEncoder.encode(input, "UTF-8")}"
        timeToLiveStrategy = FixedTimeToLive(0L)
        mapper = ViewModelMapper(SuburbResponse::class.java)
        commandCallback = callback
        addCustomHeader("X-Api-Key", "YOUR_ADDRESS_API_KEY")
    }
}
