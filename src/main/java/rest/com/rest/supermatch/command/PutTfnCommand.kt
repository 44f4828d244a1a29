/*
 * Sends a member's TFN request to the member API. The request is turned into JSON once, when the
 * command is built, and getBodyString() returns that same string. The init block sets the
 * endpoint, the caching strategy and a GenericResponse mapper.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.supermatch.network.model.PutTfnRequest
import rest.com.rest.util.ApiEndpoints

class PutTfnCommand(
    memberId :Int,
    request: PutTfnRequest,
    commandCallback: Command.CommandCallback
) : SecondaryBearerCommand(
    memberId
) {
    /**
     * The JSON is built eagerly, so changes made to request after construction do not reach the
     * body.
     */
    private val body: String = JsonMapper.getInstance().mapToJson(request)

    override fun getBodyString(): String = body

    /**
     * Property initializers and init blocks run in declaration order, so body is already set when
     * this block runs.
     */
    init {
        methodType = 2
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/member/v1/members/${getMemberId()}/tfn"
        timeToLiveStrategy = FixedTimeToLive(0)
        mapper = ViewModelMapper(GenericResponse::class.java)
        this.commandCallback = commandCallback
    }
}
