package com.evdedex.infra;

import org.json.JSONObject;

/**
 * Handles the socket messages that answer no request (server notifications): a(type) gives the
 * handler for a message type, or null when this one does not read it.
 */
public abstract class BaseGeneralResponseHandler {

    protected abstract SocketResponseHandler a(String messageType);

    /**
     * Returns true when a handler took the message.
     */
    final boolean b(String type, JSONObject json) {
        if (type == null) {
            return false;
        }
        SocketResponseHandler handler = a(type);
        if (handler == null) {
            return false;
        }
        handler.parseAndHandle(json);
        return true;
    }
}
