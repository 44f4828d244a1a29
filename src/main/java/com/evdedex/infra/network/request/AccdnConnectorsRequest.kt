/*
 * Fetches the connector configuration for an account from the given domain and passes the raw
 * response text to the callback. execute builds the URL from domain and accountId, attaches
 * connectorIds and enqueues the request. isEmptyResponse then checks the reply: only a JSON array
 * with at least one element reaches onSuccess, and every other reply reaches onError.
 */
package com.evdedex.infra.network.request

import com.evdedex.infra.Callback2
import com.evdedex.infra.Request2
import com.evdedex.infra.logging.LPLogger
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.requests.BasicHttpRequest
import com.evdedex.infra.network.http.requests.HttpRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends a request to get connector information
 */
class AccdnConnectorsRequest(private val domain: String?, private val accountId: String?, private val connectorIds: List<String>?, val callback: Callback2<String, Exception>) : Request2 {
    private val tag = "ACCDNConnectorsRequest"

    private val urlFormat = "https://%s/api/account/%s/configuration/le-connectors/all-connectors";

    /**
     * Returns false only when the text parses as a JSON array with at least one element. "[]"
     * returns true, and so does unparseable text. Any JSON object also returns true, with its
     * "error" value logged first if it has one.
     */
    private fun isEmptyResponse(response: String): Boolean {
        try {
            val jsonArray = JSONArray(response)
            if (jsonArray.length() > 0) {
                return false
            }
        } catch (e: JSONException) {
            try {
                val jsonObject = JSONObject(response)
                if (jsonObject.has("error")) {
                    LPLogger.INSTANCE.warning(tag, "Got error response: ${jsonObject.get("error")}")
                }
            } catch (e: Exception) {
                // Neither a JSON array nor a JSON object: treated as empty
            }
        }

        return true
    }

    override fun execute() {
        // When domain is null or empty, nothing is enqueued and the callback is never invoked.
        if (domain?.isNotEmpty() == true) {
            LPLogger.INSTANCE.info(tag, "Sending ACCDN connectors request...")

            val url = String.format(urlFormat, domain, accountId)

            val request: HttpRequest = BasicHttpRequest(url)
            request.setConnectors(connectorIds)
            request.setCallback(object : Callback2<String, Exception> {
                override fun onError(e: Exception?) {
                    LPLogger.INSTANCE.warning(tag, "Failed to get connector information: $e")
                    callback.onError(e)
                }

                override fun onSuccess(result: String?) {
                    LPLogger.INSTANCE.info(tag, "Successfully got connector information: $result")
                    // A null or empty body is reported as a failure, with the body text as the
                    // exception message.
                    if (result == null || isEmptyResponse(result)) {
                        callback.onError(Exception(result))
                    } else {
                        callback.onSuccess(result)
                    }
                }
            })

            HttpHandler.enqueue(request)
        }
    }
}
