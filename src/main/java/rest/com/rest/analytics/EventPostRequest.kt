/*
 * Builds a command that posts one analytics event, sending its parameters both as a query string
 * and as a JSON body. The constructor adds platform, source and event name to the bundle, then
 * derives the url and the body from the same keys. getBodyString returns the stored JSON.
 */
package rest.com.rest.analytics

import android.os.Bundle
import app.dispatch.Command
import rest.com.rest.util.ApiEnvironment
import org.json.JSONException
import org.json.JSONObject

class EventPostRequest : Command {

    private val body: String

    constructor(actionId: Int, source: String?, event: String?, params: Bundle?) : super(actionId) {
        // A given bundle is changed in place rather than copied, so the caller sees the added
        // keys.
        val parameters = params ?: Bundle()
        var stringParams = ""

        methodType = 1
        // Debug copies go only to the server on this machine.
        baseUrl = ApiEnvironment.localServer

        // These puts come after the caller's keys, so they overwrite any caller values with the
        // same names.
        parameters.putString("_p", "android")
        parameters.putString("_s", source)
        parameters.putString("event_name", event)

        // Pairs are joined with "&" except after the last key, giving for example a=1&b=2.
        for (key in parameters.keySet()) {
            stringParams += "$key=${parameters.get(key)}"
            if (!key.equals(parameters.keySet().last())) {
                stringParams += "&"
            }
        }
        body = toJson(parameters)
        url = "/post?$stringParams"
        addCustomHeader("Content-Type", "application/json")

    }

    override fun getBodyString(): String {
        return body
    }

    private fun toJson(bundle: Bundle): String {
        val json = JSONObject()
        var jsonString: String
        val keys = bundle.keySet()

        for (key in keys) {
            try {
                json.put(key, JSONObject.wrap(bundle[key]))
            } catch (e: JSONException) {
                // One key that cannot be put makes the whole body an empty string.
                return ""
            }
        }
        jsonString = json.toString()
        return jsonString
    }
}
