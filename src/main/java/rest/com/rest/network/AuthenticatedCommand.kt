package rest.com.rest.network

import app.dispatch.Command
import rest.com.rest.RestApplication
import rest.com.rest.MemberSessionManager

/**
 * Authenticated command
 */
open class AuthenticatedCommand(actionId: Int) : Command(actionId) {
    companion object {
        /**
         * Subclasses pass this header name to addCustomHeader themselves. This class never adds
         * it.
         */
        const val AUTHORIZATION = "Authorization"
    }

    /**
     * Get token
     *
     * @return authentication token to sign request with
     */
    protected open fun getAuthenticationToken(): String? {
        val tokenList = ModelManager.getInstance(RestApplication.getInstance()).getAllToken()
        // Only the first stored token is used. An empty list gives an empty token.
        val accessToken: String = if (tokenList.isNotEmpty()) tokenList[0].access_token else ""
        // The value is always prefixed: token abc gives "Bearer abc", and no token gives "Bearer
        // ".
        return "Bearer $accessToken"
    }

    /**
     * Get logged in member id
     *
     */
    fun getMemberId(): String {
        return MemberSessionManager.getInstance().memberId
    }
    /**
     * Get logged in member planCode
     *
     */
    fun getPlanCode(): String {
        return MemberSessionManager.getInstance().memberPlanCode
    }
}
