/*
 * Completes the login started by authenticate. On success, the member in the first view model
 * becomes the session member and callback.onSuccess follows; any failure, whatever its status,
 * becomes callback.onError.
 */
package rest.com.rest.login

import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.MemberSessionManager
import rest.com.rest.login.MemberAuthenticator.AuthCallback
import rest.com.rest.login.models.GetMemberResponse

internal class MemberFetchCallback(private val callback: AuthCallback) : Command.CommandCallback {
    override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
        callback.onError()
    }

    override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
        // Expects the first view model to be a list whose first item is a GetMemberResponse;
        // anything else throws on the cast.
        val response =
            (baseViewModelContainer.allViewModels[0] as List<*>)[0] as GetMemberResponse
        val member = response.member
        MemberSessionManager.getInstance()
            .setMember(member)
        callback.onSuccess()
    }
}
