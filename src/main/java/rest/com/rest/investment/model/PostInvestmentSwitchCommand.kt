/*
 * Builds an authenticated command that submits an investment switch for a member's plan. The
 * constructor sets the method type, base URL, endpoint path, JSON content header, a zero fixed
 * time to live and a mapper into PostInvestmentSwitchResponse. It then turns the request into JSON
 * once, and getBodyString hands back that stored string whenever the body is needed.
 */
package rest.com.rest.investment.model

import app.viewmodel.mapping.ViewModelMapper
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class PostInvestmentSwitchCommand(request : InvestmentSwitchPostRequest, actionId : Int) : AuthenticatedCommand(actionId) {

    private val mBodyJsonAsString : String

    init {

        setMethodType(1)
        setBaseUrl(ApiEndpoints.apiBaseUrl)
        // Plan code and member id are read once here, so the URL stays fixed for this instance.
        url = "/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() + "/investmentswitches"
        addCustomHeader("Content-Type", "application/json")
        setTimeToLiveStrategy(FixedTimeToLive(0L))
        setMapper(ViewModelMapper(PostInvestmentSwitchResponse::class.java))
        // The request is turned into JSON eagerly, so later changes to the request object do not
        // reach the body.
        mBodyJsonAsString = JsonMapper.getInstance().mapToJson(request)
    }

    override fun getBodyString(): String {
        return mBodyJsonAsString
    }
}
