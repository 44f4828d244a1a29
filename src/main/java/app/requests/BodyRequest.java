/*
 * Base for requests whose reply body is read as FileUrlData. BodyResponse takes the "body" object
 * and throws JSONException when that object is absent.
 */
package app.requests;

import messaging.conversation.BaseResponse;
import messaging.conversation.FileUrlData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for requests that return a BodyResponse message
 */
public abstract class BodyRequest extends AbstractRequest {

    public static class BodyResponse extends BaseResponse<FileUrlData> {
        FileUrlData body;

        public BodyResponse(JSONObject data) throws JSONException {
            super(data);
            this.body = new FileUrlData(data.getJSONObject("body"));
        }


        public FileUrlData getBody() {
            return body;
        }
    }

}
