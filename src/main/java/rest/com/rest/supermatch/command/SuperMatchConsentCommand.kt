package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.supermatch.network.model.TfnConsentBody
import rest.com.rest.util.ApiEndpoints

/**
 * Command to update the member's super match consent
 */
class SuperMatchConsentCommand(actionID: Int, commandCallback: Command.CommandCallback) : SecondaryBearerCommand(actionID) {

    init {
        methodType = 2
        baseUrl = ApiEndpoints.apisBaseUrl
        // memberId is read at construction, so the path names the member as of then.
        url = "/member/v1/members/${getMemberId()}/super-match-consent"
        timeToLiveStrategy = FixedTimeToLive(0L)
        //Set the requester callback
        this.commandCallback = commandCallback
    }

    //send a TfnConsentBody with its default values as the json body
    override fun getBodyString(): String {
        // Built again on each call; the constructor takes no input, so the JSON never differs.
        return JsonMapper.getInstance().mapToJson(TfnConsentBody())
    }

}
