package com.evdedex.infra;

import com.evdedex.infra.logging.LPLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one kind of socket message (a request's response or a server notification):
 * getMessageType() names the message type it reads (null reads any), parse() parses the frame,
 * handle() acts on the parsed value. forType(type) picks the handler for a received type: this one
 * when the type is its own, else handlerForOtherType(type), where a subclass may return a handler
 * for another reply type such as "StringResponse".
 */
public abstract class SocketResponseHandler<RESPONSE, REQUEST> {

    private static final String TAG = "SocketResponseHandler";

    public String getMessageType() {
        return null;
    }

    protected abstract RESPONSE parse(JSONObject json) throws JSONException;

    protected abstract boolean handle(RESPONSE response);

    /**
     * The request was lost: the socket closed before its response came.
     */
    protected void onSocketClosed() {
        LPLogger.INSTANCE.debug(TAG, "Socket closed before a response of type " + getMessageType());
    }

    public SocketResponseHandler forType(String type) {
        if (getMessageType() == null || getMessageType().equals(type)) {
            return this;
        }
        return handlerForOtherType(type);
    }

    protected SocketResponseHandler handlerForOtherType(String type) {
        return null;
    }

    /**
     * Parses and handles a frame. Returns the parsed value when handle() accepted it, else null.
     */
    final RESPONSE parseAndHandle(JSONObject json) {
        try {
            RESPONSE response = parse(json);
            if (response != null && handle(response)) {
                return response;
            }
        } catch (JSONException | RuntimeException e) {
            LPLogger.INSTANCE.warning(TAG, "Failed to handle message of type " + json.optString("type"), e);
        }
        return null;
    }

    final void lost() {
        onSocketClosed();
    }
}
