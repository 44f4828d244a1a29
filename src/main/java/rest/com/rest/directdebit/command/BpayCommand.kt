package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.BpayResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class BpayCommand : AuthenticatedCommand {
    constructor(
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 0 = GET
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // getPlanCode() and getMemberId() are read while the constructor runs, so the URL keeps the values
        // they held at that moment.
        setUrl(
            "/rma/1.0.0/member/plans/" + getPlanCode()
                    + "/members/" + getMemberId() + "/PaymentReference/BPay"
        )
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(BpayResponse::class.java)
        // A zero time to live means no stored BPay reference is reused.
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
