/*
 * Sends the AcceptedFSGPDSData list as JSON to the same member additionalData path that
 * GetMemberAdditionalDataCommand reads, but with methodType 2 and no forcerefresh parameter. The
 * reply is mapped into InsuranceCoversResponse.
 */
package rest.com.rest.login.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.insurance.models.InsuranceCoversResponse
import rest.com.rest.model.AcceptedFSGPDSData
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class SubmitInsuranceCoversCommand(request: List<AcceptedFSGPDSData>, actionId: Int, callback: Command.CommandCallback?)
    : AuthenticatedCommand(actionId) {

    private val requestBody: String

    init {
        methodType = 2
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/additionalData"
        commandCallback = callback
        // Serialised once at construction, so later changes to the list are not sent.
        requestBody = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(InsuranceCoversResponse::class.java)
        // Don't use the cache, just hit the server
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String = requestBody
}
