package messaging.conversation.model;

import org.json.JSONObject;

/**
 * The signed query of a file URL: the temporary URL signature and its expiry.
 */
public class QueryParams {
    public String tempUrl;
    public String expireTime;

    public QueryParams(JSONObject jsonObject) {
        this.tempUrl = jsonObject.optString("temp_url_sig");
        this.expireTime = jsonObject.optString("temp_url_expires");
    }
}
