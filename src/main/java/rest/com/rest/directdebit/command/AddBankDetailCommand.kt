/*
 * Builds an authenticated POST that sends a JSON-serialized AddBankDetailRequest to the member's
 * bankaccounts path. The constructor fixes the method, URL, body, callback, AddBankDetailResponse
 * mapper class and a zero time-to-live, and getBodyString hands back the stored JSON.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.AddBankDetailRequest
import rest.com.rest.directdebit.model.AddBankDetailResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class AddBankDetailCommand : AuthenticatedCommand {
    /**
     * Starts empty and is overwritten once by the constructor with the mapped JSON.
     */
    private var bodyString = ""
    override fun getBodyString(): String {
        return bodyString
    }

    constructor(
        request: AddBankDetailRequest,
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 1 = POST
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        // With plan code P1 and member id 42 the path becomes
        // /rma/1.0.0/member/plans/P1/members/42/bankaccounts.
        setUrl(
            "/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() + "/bankaccounts"
        )
        val jsonMapper = JsonMapper.getInstance()
        bodyString = jsonMapper.mapToJson(request)
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(AddBankDetailResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
