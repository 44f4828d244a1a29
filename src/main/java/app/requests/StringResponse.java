package app.requests;

import messaging.conversation.BaseResponse;

import org.json.JSONObject;

/**
 * A reply whose body is plain text (or any JSON value, kept as its text): the status code and
 * that text.
 */
public class StringResponse extends BaseResponse<String> {

    public int statusCode;
    private final String body;

    public StringResponse(JSONObject data) {
        super(data);
        this.statusCode = code;
        Object value = data == null ? null : data.opt("body");
        this.body = value == null || value == JSONObject.NULL ? null : value.toString();
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return body;
    }

    @Override
    public String toString() {
        return "StringResponse{code=" + code + ", body=" + body + "}";
    }
}
