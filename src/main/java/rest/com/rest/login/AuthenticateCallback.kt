/*
 * Handles the reply to the request sent by MemberAuthenticator.authenticate and turns it into
 * AuthCallback calls. Both outcomes first clear the in-progress flag, so that a later authenticate
 * call is no longer ignored. On success the token is stored and put in the header before the
 * member is fetched, and onSuccess comes only from that fetch.
 */
package rest.com.rest.login

import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.MemberSessionManager
import rest.com.rest.RestApplication
import rest.com.rest.dao.Tokens
import rest.com.rest.network.ModelManager
import rest.com.rest.login.MemberAuthenticator.AuthCallback
import rest.com.rest.network.model.authenticate.AuthenticateResponse

internal class AuthenticateCallback(private val callback: AuthCallback) : Command.CommandCallback {
    override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
        MemberAuthenticator.setAuthInProgress(false)
        // A 401 maps to onUnauthorized, and any other failure status maps to onError.
        if (baseCommandResult.statusCode == 401) {
            callback.onUnauthorized()
        } else {
            callback.onError()
        }
    }

    override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
        MemberAuthenticator.setAuthInProgress(false)
        val response =
            (baseViewModelContainer.allViewModels[0] as List<*>)[0] as AuthenticateResponse
        val accessToken = response.accessToken
        MemberSessionManager.getInstance()
            .accessToken = accessToken
        ModelManager.getInstance(RestApplication.getInstance()).saveToken(
            Tokens(accessToken, response.expiresIn?.toDouble(), response.tokenType, response.planCode))
        // This reads the token back from the session, so it must follow the assignment above.
        MemberAuthenticator.updateAuthorizationHeader()
        MemberAuthenticator.handleAuthenticated(MemberAuthenticator, response)
        MemberAuthenticator.fetchMember(callback)
    }
}
