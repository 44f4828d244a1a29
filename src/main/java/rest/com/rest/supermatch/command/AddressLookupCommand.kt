/*
 * Looks up addresses that match free text. The text goes into the query string,
 * SecondaryBearerCommand supplies the auth headers, an API key header is added, and the reply maps
 * to AddressResponse.
 */
package rest.com.rest.supermatch.command

import java.net.URLEncoder
import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.supermatch.network.model.AddressResponse
import rest.com.rest.util.ApiEndpoints

class AddressLookupCommand(actionId: Int, private val input: String, private val callback: Command.CommandCallback): SecondaryBearerCommand(actionId){
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apisBaseUrl
        // Form encoding sends "1 Main St" as "1+Main+St" and escapes characters such as & that
        // would otherwise break the query.
        url = "/address/v1/addresses?address=${URLEncoder.encode(input, "UTF-8")}"
        timeToLiveStrategy = FixedTimeToLive(0L)
        mapper = ViewModelMapper(AddressResponse::class.java)
        commandCallback = callback
        addCustomHeader("X-Api-Key", "YOUR_ADDRESS_API_KEY")
    }
}
