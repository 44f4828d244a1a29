/*
 * Builds an email send request from a SendEmailRequest serialized to JSON. It extends Command
 * directly and sets no callback. Its reply is mapped with EventResponse, the same type
 * EventCommand uses.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.model.SendEmailRequest
import rest.com.rest.network.model.event.EventResponse
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Send email command
 */
class SendEmailCommand(actionId: Int,
                        request: SendEmailRequest) : Command(actionId) {

    private val bodyString: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rma/1.0.0/email/send"
        addCustomHeader("Content-Type", "application/json")
        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(EventResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
