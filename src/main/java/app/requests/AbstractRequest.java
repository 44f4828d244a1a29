/*
 * Base for socket request messages: toRequestString builds an envelope with the given id, the
 * subclass's type and kind "req". It then lets populateBody add the body and returns the
 * serialized JSON.
 */
package app.requests;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRequest {

    protected JSONObject requestBody = new JSONObject();

    protected abstract void populateBody(JSONObject data) throws JSONException;

    protected abstract String getType();


    public String toRequestString(long requestId) {

        JSONObject result = new JSONObject();

        try {

            result.put("id", requestId);
            result.put("type", getType());
            result.put("kind", "req");

            populateBody(result);

        } catch (JSONException e) {
            LPLogger.INSTANCE.error("AbstractRequest", ErrorCode.ERR_00000058,
                    "JSON Exception while parsing AbstractRequest!", e);
        }

        return result.toString();
    }
}
