/*
 * Builds a request for the logged-in member's pensions as of today. It puts the plan code, the
 * member id and the date from Util.todayDate into the path. It sets no callback, query parameters
 * or body.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.member.pension.PensionResponse
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util

/**
 * @desc Command for fetch all pensions of the login user's plan_code + member_id
 */
class PensionsCommand(actionId: Int)
            : AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        val currentDate = Util.todayDate()
        baseUrl = ApiEndpoints.apiBaseUrl
        // getPlanCode and getMemberId read the session singleton, so the session must be populated
        // before this command is built.
        url = "/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() + "/pensions/" + currentDate
        mapper = ViewModelMapper(PensionResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
