/*
 * Authenticates a consumer against an identity endpoint and reports either a Consumer or a
 * FailureInfo to the listener. authenticate picks the type, buildRequest combines the URL, JSON
 * body and response callback, and sendRequest adds device parameters and enqueues the request. The
 * anonymous and stepUp flags, together with the tokens in SecureStorage, drive a multi-round flow.
 * UN_AUTH first calls anonymous/authorize, stores the returned token, then authenticates through
 * the connector endpoint with it. AUTH with JWT enabled first refreshes that token when none is
 * stored or when the server answers 401 with internal code 1012, then retries.
 */
package com.evdedex.infra.network.request

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.evdedex.infra.auth.AuthType
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.callback.ResultListener
import com.evdedex.infra.Callback2
import com.evdedex.infra.storage.secure.SecureStorage
import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.model.failure.FailureInfo
import com.evdedex.infra.model.status.FailureReason
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.ResponseException
import com.evdedex.infra.network.http.body.JsonObjectBody
import com.evdedex.infra.network.http.requests.AuthHttpRequest
import com.evdedex.infra.utils.JwtParser
import com.evdedex.infra.errors.ErrorCode
import org.json.JSONObject
import java.net.UnknownHostException
import javax.net.ssl.SSLPeerUnverifiedException

class AuthRequest(private val context: Context,
                  private val accountId: String,
                  private val host: String?,
                  private val authParams: LPAuthenticationParams?,
                  private val sdkVersion: String?,
                  private val connectors: List<String>?,
                  private val unAuthConnectorId: String?,
                  private val appId: String?,
                  private val jwtEnabled: Boolean,
                  private val listener: ResultListener?) {
    /**
     * Reset by authenticate and checked before each send and before delivering success. Failure
     * callbacks do not check it.
     */
    private var cancelled = false
    /**
     * anonymous selects the anonymous/authorize URL for UN_AUTH. stepUp marks the UN_AUTH rounds
     * made only to refresh the token and the AUTH retried after them.
     */
    private var anonymous = false
    private var stepUp = false

    companion object {
        private const val TAG = "AuthRequest"
    }

    /**
     * Store authentication token in [SecureStorage]
     */
    private fun storeAuthToken(token: String?) {
        // A null token leaves storage unchanged, while an empty string is written, which is how
        // onError clears the UnAuth token.
        token?.run { SecureStorage.getInstance(context).setAuthToken(accountId, this) }
    }

    /**
     * Store UnAuthentication token in [SecureStorage]
     */
    private fun storeUnAuthToken(token: String?) {
        token?.run { SecureStorage.getInstance(context).setUnAuthToken(accountId, this) }
    }

    /**
     * Sends a request.
     *
     * @param request request to send.
     */
    private fun sendRequest(request: AuthHttpRequest?) {
        // For AUTH, a null request means buildRequestBody has already reported a failure, so
        // nothing more is sent.
        request?.run {
            if (!cancelled) {
                setConnectors(connectors)
                LPLogger.INSTANCE.debug(TAG, "sendGeneralRequest: IDP request url : $url")
                setTimeout(30000)
                addDeviceParams(this)
                HttpHandler.enqueue(this)
            }
        }
    }

    private fun addDeviceParams(request: AuthHttpRequest) {
        request.addParam("sdkVersion", sdkVersion)
        request.addParam("platform", "Android")
        request.addParam("platformVer", Build.VERSION.SDK_INT.toString())
        request.addParam("device", Build.MODEL)
        // Newlines are stripped from accountId before it is sent as applicationId.
        request.addParam("applicationId", accountId.replace("\n", ""))
    }

    /**
     * Generates idp http request URL.
     *
     * @param type authentication/un-authentication indication
     * @return request URL
     */
    private fun buildRequestUrl(type: AuthType?): String? {
        return try {
            when (type) {
                AuthType.AUTH -> {
                    if (jwtEnabled || appId != null) {
                        "https://$host/api/account/$accountId/app/$appId/authenticate?v=3.0"
                    } else {
                        "https://$host/api/account/$accountId/app/default/authenticate?v=2.0"
                    }
                }
                AuthType.UN_AUTH -> {
                    // Only the first UN_AUTH round is anonymous. Once its token is stored, the
                    // flag is cleared and the next round uses the unAuthConnectorId path.
                    if (anonymous) {
                        "https://$host/api/account/$accountId/anonymous/authorize"
                    } else {
                        "https://$host/api/account/$accountId/app/$unAuthConnectorId/authenticate?v=3.0"
                    }
                }
                else -> {
                    "https://$host/api/account/$accountId/signup?v=1.0"
                }
            }
        } catch (ex: Exception) {
            val errorMessage = "generateIdpRequestUrl: Failed to generate IDP request URL. "
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000013E, errorMessage, ex)
            sendErrorCallback(java.lang.Exception(errorMessage + ex), FailureReason.CLIENT)
            null
        }
    }

    /**
     * Create an IDP authentication request.
     *
     * @return http request for sending
     */
    private fun buildRequest(type: AuthType?): AuthHttpRequest? {
        // The URL is built before the body. A missing body aborts only AUTH; UN_AUTH and SIGN_UP
        // are still sent without a body.
        val request = AuthHttpRequest(buildRequestUrl(type))

        // Prepare request body
        buildRequestBody(type)?.let {
            request.setBody(JsonObjectBody(it))
        } ?: run {
            if (type == AuthType.AUTH) {
                return null
            }
        }

        // The callback captures type, so the follow-up requests built inside it reuse the same
        // type unless AUTH is named explicitly.
        request.setCallback(object : Callback2<String, Exception> {
            override fun onSuccess(result: String?) {
                LPLogger.INSTANCE.debug(TAG, "onSuccess ${LPLogger.INSTANCE.describe(result)}")
                // An empty or null body produces neither a success nor a failure callback.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        val jsonResponse = JSONObject(result)
                        // AUTH and UN_AUTH read "token" and SIGN_UP reads "jwt". A missing key
                        // throws JSONException and ends in the catch below with
                        // FailureReason.CLIENT.
                        var authResponse = when (type) {
                            AuthType.AUTH -> {
                                jsonResponse.getString("token")
                            }
                            AuthType.UN_AUTH -> {
                                val token = jsonResponse.getString("token")
                                // In the anonymous round, the token is stored as the UnAuth token
                                // and UN_AUTH is rebuilt. Because anonymous is now false, the
                                // rebuilt request targets the connector endpoint and
                                // buildRequestBody sends that stored token as id_token.
                                if (anonymous) {
                                    anonymous = false
                                    storeUnAuthToken(token)
                                    // Authenticate again, now with the received UnAuth token
                                    sendRequest(buildRequest(type))
                                    return
                                }
                                // The refreshed token becomes the auth token, which storedLpJwt
                                // reads back. AUTH is then rebuilt and sent, with stepUp still set.
                                if (stepUp) {
                                    storeAuthToken(token)
                                    sendRequest(buildRequest(AuthType.AUTH))   // retry previous
                                    return
                                }
                                token
                            }
                            else -> jsonResponse.getString("jwt")
                        }
                        // Reached by AUTH, SIGN_UP and a non-step-up connector round of UN_AUTH.
                        // The token itself becomes the Consumer's credential.
                        handleSuccess(authResponse)
                    } catch (ex: Exception) {
                        // Clearing the flag makes a later UN_AUTH build use the connector URL
                        // rather than anonymous/authorize.
                        anonymous = false
                        val errorMessage = "getHttpPostRequest: Failed to parse response"
                        LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000013C, "$errorMessage: ", ex)
                        sendErrorCallback(java.lang.Exception(errorMessage), FailureReason.CLIENT)
                    }
                }
            }


            override fun onError(ex: java.lang.Exception?) {
                LPLogger.INSTANCE.debug(TAG, "Error: idp url = " + request.url + ". Exception ",  ex)

                // Left null unless a case below sets it, so sendErrorCallback derives the reason
                // from the exception.
                var reason: FailureReason? = null
                when {
                    ex != null && type == AuthType.UN_AUTH -> {
                        anonymous = false
                        // Error 2001 with a stored UnAuth token means the user has expired
                        ex.message?.let {
                            if (it.contains("2001") && !storedIdToken.isNullOrEmpty()) {
                                // Clearing the token makes storedIdToken empty, so later UN_AUTH
                                // bodies omit id_token.
                                storeUnAuthToken("");
                                reason = FailureReason.USER_EXPIRED
                            }
                        }
                    }

                    ex != null && type == AuthType.AUTH && jwtEnabled -> {
                        // Here stepUp means the AUTH retry after a refresh has also failed. The
                        // flag is cleared and the error is reported, so no second refresh starts.
                        if (stepUp) {
                            LPLogger.INSTANCE.warning(TAG, "Failed to refresh UnAuth token. Abort step up. $ex")
                            stepUp = false
                        } else {
                            // Check step up conditions
                            val httpCode = (ex as? ResponseException)?.code
                            val errorCode = (ex as? ResponseException)?.let { parseErrorCode(it) }
                            // Only 401 combined with internal code 1012 starts a refresh; for
                            // example, 401 with 1011 falls through to the error callback. When a
                            // refresh starts, the listener receives nothing yet.
                            if (httpCode == 401 && errorCode == 1012) {
                                refreshUnAuthToken(ex)
                                return
                            }
                        }
                    }
                }
                sendErrorCallback(ex, reason)
            }
        })

        return request
    }

    /**
     * Reads internalErrorCode from the response body as an integer. For example,
     * {"internalErrorCode":1012} or "1012" both give 1012. A null or non-JSON body, a missing key
     * (optString gives "") or non-numeric text gives null.
     */
    private fun parseErrorCode(e: ResponseException) = kotlin.runCatching { JSONObject(e.responseBody!!).optString("internalErrorCode").toInt() }.getOrNull()

    /**
     * Puts credential parameters according to consumer authentication type.
     */
    private fun buildRequestBody(type: AuthType?): JSONObject? {
        if (type == null) return null

        val idpRequestBody = JSONObject()
        try {
            when (type) {
                AuthType.AUTH -> {
                    val authCode = authParams?.getAuthKey()
                    val idToken = authParams?.getJwt()
                    // When both are present, the auth code is used in preference to the JWT.
                    if (!TextUtils.isEmpty(authCode)) {
                        idpRequestBody.put("code", authCode)
                        if (jwtEnabled) {
                            // lp_jwt is read from storage, which returns "" when nothing is
                            // stored. After a step up, it holds the refreshed token.
                            idpRequestBody.put("lp_jwt", storedLpJwt)
                        }

                        if (TextUtils.isEmpty(authParams?.getRedirectUri())) {
                            // A fixed default redirect URI is sent whenever none is configured.
                            idpRequestBody.put("redirect_uri", "https://company.example")
                        } else {
                            idpRequestBody.put("redirect_uri", authParams?.getRedirectUri())
                        }

                    } else if (!TextUtils.isEmpty(idToken)) {
                        idpRequestBody.put("id_token", idToken)
                        if (jwtEnabled) {
                            idpRequestBody.put("lp_jwt", storedLpJwt)
                        }
                    } else {
                        sendErrorCallback(java.lang.Exception("getRequestBody: Failed to authenticate. No JWT nor authKey was provided"), FailureReason.AUTH_INVALID)
                        return null
                    }
                }
                // The stored UnAuth token is sent whenever it is non-empty, including on the
                // anonymous round. When none is stored, the body is null and the request goes
                // without one.
                AuthType.UN_AUTH -> storedIdToken?.let {
                    if (!it.isNullOrEmpty()) {
                        idpRequestBody.put("id_token", it)
                    } else {
                        return null
                    }

                } ?: run { return null }

                else -> return null
            }

            return idpRequestBody

        } catch (ex: Exception) {
            val errorMessage = "getRequestBody: Failed to build request body for request of type: $type"
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000013D, "$errorMessage. ", ex)
            sendErrorCallback(java.lang.Exception(errorMessage), FailureReason.CLIENT)
            return null
        }
    }

    /**
     * Defaults to "" when no auth token is stored, while storedIdToken below defaults to null.
     * authenticate treats both as missing through isNullOrEmpty.
     */
    private val storedLpJwt: String?
        get() = SecureStorage.getInstance(context).getAuthToken(
                accountId, "")

    private val storedIdToken: String?
        get() = SecureStorage.getInstance(context).getUnAuthToken(
                accountId, null)

    private fun handleSuccess(authResponse: String) {
        if (!cancelled) {
            // Both identifiers are extracted from the returned token and placed in the Consumer
            // together with the raw token.
            val consumerId = JwtParser.getConsumerId(authResponse)
            val originalConsumerId = JwtParser.getOriginalConsumerId(authResponse)
            LPLogger.INSTANCE.debug(TAG, "handleSuccess: Extracted consumerId: " + LPLogger.INSTANCE.describe(consumerId))
            val consumer = Consumer(authParams, accountId,
                    consumerId, originalConsumerId, authResponse)
            listener?.onSuccess(consumer)
        }
    }

    /**
     * Step up to refresh UnAuth token
     */
    private fun refreshUnAuthToken(ex: java.lang.Exception?) {
        LPLogger.INSTANCE.warning(TAG, "Refresh Un Auth token because: $ex")
        // The connector ID is required because the second UN_AUTH round builds its URL from it.
        if (unAuthConnectorId.isNullOrEmpty()) {
            LPLogger.INSTANCE.warning(TAG, "Missing UnAuth connectorId. Abort Step-up")
            sendErrorCallback(ex, FailureReason.STEP_UP_FAILURE)
        } else {
            // With both flags set, UN_AUTH first calls anonymous/authorize, then the connector
            // endpoint. Because stepUp is set, the resulting token is stored as the auth token and
            // AUTH is resent with it as lp_jwt.
            stepUp = true
            anonymous = true
            sendRequest(buildRequest(AuthType.UN_AUTH))
        }
    }


    /**
     * Sends an error callback.
     *
     * @param ex            exception to send.
     */
    private fun sendErrorCallback(ex: java.lang.Exception?, authFailureReason: FailureReason?) {
        val errorMessage = "sendErrorCallback: Sending error callback. (AuthFailureReason: $authFailureReason)"
        LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000013F, errorMessage, ex)
        try {
            val fullEx = ex
            val responseException = fullEx as? ResponseException
            val httpStatusCode = responseException?.code
            val internalErrorCode =  responseException?.let { parseErrorCode(it) }

            // Calculate Failure Reason
            val reason = when {
                authFailureReason != null -> authFailureReason
                fullEx is SSLPeerUnverifiedException -> FailureReason.INVALID_CERTIFICATE
                fullEx is UnknownHostException -> FailureReason.CLIENT
                httpStatusCode == 598 || httpStatusCode == 599 -> FailureReason.NETWORK
                httpStatusCode in 500..596 -> FailureReason.IDP_FAILURE
                internalErrorCode == 1012 -> FailureReason.TOKEN_EXPIRED
                else -> FailureReason.UNKNOWN
            }
            listener?.onFailure(FailureInfo(reason, fullEx, httpStatusCode))
        } catch (e: Exception) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000140, "sendErrorCallback: Failed to send error callback: ", e)
            listener?.onFailure(FailureInfo(FailureReason.UNKNOWN, e, null))
        }
    }

    /**
     * Perform a consumer authentication based on the authentication type.
     */
    fun authenticate() {
        cancelled = false
        // Without authParams, the consumer is treated as unauthenticated.
        val type = if (authParams != null) authParams.getAuthType() else AuthType.UN_AUTH

        when (type) {
            // With JWT enabled and no stored auth token, AUTH is not sent directly; a step up
            // obtains the token first.
            AuthType.AUTH -> if (jwtEnabled && storedLpJwt.isNullOrEmpty()) {
                refreshUnAuthToken(java.lang.Exception("Missing authentication token."))
                return
            }
            // UN_AUTH always starts at the anonymous/authorize endpoint.
            AuthType.UN_AUTH -> anonymous = true // Anonymous Auth
            AuthType.SIGN_UP -> { }
            else -> {
                val errorMessage = "authenticate: Unknown authentication type found: $type."
                LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000013B, errorMessage)
                sendErrorCallback(java.lang.Exception(errorMessage), FailureReason.AUTH_INVALID)
                return
            }
        }

        LPLogger.INSTANCE.info(TAG, "authenticate: Send request to authenticate. Consumer type: $type")
        sendRequest(buildRequest(type))
    }

    /**
     * Cancel request
     */
    fun cancel() {
        // Requests already enqueued are not stopped; the flag only blocks later sends and the
        // delivery of success.
        cancelled = true
    }
}
