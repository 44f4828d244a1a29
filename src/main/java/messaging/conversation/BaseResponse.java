/*
 * Base for parsed responses; code defaults to 200 when the key is absent and stays 0 when the body
 * is null.
 */
package messaging.conversation;

import org.json.JSONObject;

public abstract class BaseResponse<T> {
    public int code;

    public BaseResponse(JSONObject body) {
        if (body == null)
            return;

        this.code = body.optInt("code", 200);
    }
}
