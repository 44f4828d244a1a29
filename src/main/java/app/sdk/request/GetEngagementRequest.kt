/*
 * Posts one engagement request to the brand's engagement service and reports the outcome on the
 * main thread. execute reads the initialised parameters, engagement domain and optional engagement
 * parameters from the shared manager. It then builds the JSON body, adds a bearer header when a
 * token is given, and enqueues the request. The reply is parsed into PageData wrapped in PageInfo.
 * Each outcome the code reports reaches the callback through manager.post.
 */
package app.sdk.request

import android.content.Context
import app.sdk.MessagingSdk
import app.sdk.callbacks.EngagementCallback
import app.sdk.callbacks.SdkError
import app.sdk.engagement.EngagementRequest
import app.sdk.engagement.PageData
import app.sdk.listeners.ConnectionListener
import app.sdk.model.PageInfo
import com.evdedex.infra.Callback2
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.body.JsonObjectBody
import com.evdedex.infra.network.http.requests.HttpRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the brand's engagement service for an engagement (campaign, engagement and context ids)
 * and hands the answer to the callback on the main thread.
 */
class GetEngagementRequest(
    private val context: Context,
    private val engagements: List<EngagementRequest>?,
    private val listener: ConnectionListener?,
    private val token: String?,
    private val callback: EngagementCallback
) {

    fun execute() {
        val manager = MessagingSdk.INSTANCE.manager
        val initParams = manager.initParams
        // ChatManager.canHandle sets config together with initParams, so both are null before
        // initialisation.
        val domain = manager.config?.engagementDomain
        // Nothing is sent when the init params are missing or the domain is empty; the callback
        // gets PARAMETER_MISSING with a null throwable.
        if (initParams == null || domain.isNullOrEmpty()) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000163, "execute: missing engagement domain or monitoring params")
            manager.post(Runnable { callback.onError(SdkError.PARAMETER_MISSING, null) })
            return
        }
        val params = manager.engagementParams
        val body = JSONObject()
        body.put("appInstallationId", initParams.appInstallationId)
        // Without engagement params the body still carries empty "entryPoints" and
        // "engagementAttributes" arrays, and "pageId" is added only when known.
        body.put("entryPoints", JSONArray(params?.entryPoints ?: emptyList<String>()))
        body.put("engagementAttributes", params?.engagementAttributes ?: JSONArray())
        params?.pageId?.let { body.put("pageId", it) }
        val requests = JSONArray()
        // A null engagement list is sent as an empty "engagementRequests" array.
        engagements?.forEach { requests.put(it.toJson()) }
        body.put("engagementRequests", requests)

        val request = HttpRequest("https://$domain/api/account/${initParams.brandId}/engagement", "POST")
        request.setBody(JsonObjectBody(body))
        if (!token.isNullOrEmpty()) {
            request.addHeader("Authorization", "Bearer $token")
        }
        request.setCallback(object : Callback2<String, Exception> {
            override fun onSuccess(value: String?) {
                try {
                    // A null reply is parsed as "" and throws, like any reply that is not JSON.
                    // The catch sends such replies to onError, so they reach the callback as
                    // REQUEST_ERROR instead of escaping.
                    val pageInfo = PageInfo(PageData(JSONObject(value ?: "")))
                    LPLogger.INSTANCE.debug(TAG, "onSuccess: $pageInfo")
                    manager.post(Runnable {
                        // The listener hears onConnected before the callback's onSuccess, and both
                        // run in the same main-thread task.
                        listener?.onConnected(initParams.brandId)
                        callback.onSuccess(pageInfo)
                    })
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(error: Exception?) {
                LPLogger.INSTANCE.warning(TAG, "onError: engagement request failed", error)
                manager.post(Runnable { callback.onError(SdkError.REQUEST_ERROR, error) })
            }
        })
        HttpHandler.enqueue(request)
    }

    companion object {
        private const val TAG = "GetEngagementRequest"
    }
}
