/*
 * Turns a JSON object into a file's relative path plus its query parameters, and logs the values
 * for debugging.
 */
package messaging.conversation;

import com.evdedex.infra.logging.LPLogger;

import messaging.conversation.model.QueryParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUrlData {

    private static final String TAG = "d.e.a.f.b";

    public String relativePath;
    public QueryParams queryParams;

    /**
     * A null object leaves both fields null, with nothing logged.
     */
    public FileUrlData(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.relativePath = jsonObject.optString("relativePath");
            // getJSONObject throws JSONException when "queryParams" is missing, so the path is set
            // but the constructor fails.
            this.queryParams = new QueryParams(jsonObject.getJSONObject("queryParams"));
            LPLogger.INSTANCE.debug(TAG, "RELATIVE_PATH:" + relativePath + " TEMP_URL:" + queryParams.tempUrl + " EXPIRE_TIME:" + queryParams.expireTime);
        }
    }
}
