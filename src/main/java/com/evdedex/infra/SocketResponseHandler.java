package com.evdedex.infra;

import com.evdedex.infra.logging.LPLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one kind of socket message (a request's response or a server notification): a() names
 * the message type it reads (null reads any), h() parses the frame, f() acts on the parsed value.
 * c(type) picks the handler for a received type: this one when the type is its own, else d(type),
 * where a subclass may return a handler for another reply type such as "StringResponse".
 */
public abstract class SocketResponseHandler<RESPONSE, REQUEST> {

    private static final String TAG = "SocketResponseHandler";

    public String a() {
        return null;
    }

    protected abstract RESPONSE h(JSONObject json) throws JSONException;

    protected abstract boolean f(RESPONSE response);

    /**
     * The request was lost: the socket closed before its response came.
     */
    protected void e() {
        LPLogger.INSTANCE.debug(TAG, "Socket closed before a response of type " + a());
    }

    public SocketResponseHandler c(String type) {
        if (a() == null || a().equals(type)) {
            return this;
        }
        return d(type);
    }

    protected SocketResponseHandler d(String type) {
        return null;
    }

    /**
     * Parses and handles a frame. Returns the parsed value when f() accepted it, else null.
     */
    final RESPONSE g(JSONObject json) {
        try {
            RESPONSE response = h(json);
            if (response != null && f(response)) {
                return response;
            }
        } catch (JSONException | RuntimeException e) {
            LPLogger.INSTANCE.warning(TAG, "Failed to handle message of type " + json.optString("type"), e);
        }
        return null;
    }

    final void lost() {
        e();
    }
}
