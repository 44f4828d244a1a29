package com.evdedex.infra;

import org.json.JSONObject;

/**
 * Handles the socket messages that answer no request (server notifications): getHandler(type)
 * gives the handler for a message type, or null when this one does not read it.
 */
public abstract class BaseGeneralResponseHandler {

    protected abstract SocketResponseHandler getHandler(String messageType);

    /**
     * Returns true when a handler took the message.
     */
    final boolean handleMessage(String type, JSONObject json) {
        if (type == null) {
            return false;
        }
        SocketResponseHandler handler = getHandler(type);
        if (handler == null) {
            return false;
        }
        handler.parseAndHandle(json);
        return true;
    }
}
