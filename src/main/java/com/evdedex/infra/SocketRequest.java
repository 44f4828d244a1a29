package com.evdedex.infra;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * A socket request: getRequest() builds its frame, getResponseHandler() its response handler,
 * getRequestName() its name (for the log), getRequestId() its id (the frame's "id", the response's
 * "reqId"), getSocketUrl() the socket URL it goes to.
 * Sent with {@code SocketManager.getInstance().send(request)}; setResponseCallback(callback) gets the outcome.
 */
public abstract class SocketRequest<RESPONSE, REQUEST> {

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() % 100000L * 1000L);

    private final long requestId = NEXT_ID.incrementAndGet();
    private SocketRequestCallback<RESPONSE> callback;
    private SocketResponseHandler<RESPONSE, REQUEST> handler;

    protected abstract String getRequest();

    protected abstract SocketResponseHandler<RESPONSE, REQUEST> getResponseHandler();

    protected abstract String getRequestName();

    public long getRequestId() {
        return requestId;
    }

    protected String getSocketUrl() {
        return null;
    }

    public void setResponseCallback(SocketRequestCallback<RESPONSE> callback) {
        this.callback = callback;
    }

    final String frame() {
        handler = getResponseHandler();
        return getRequest();
    }

    final long id() {
        return getRequestId();
    }

    final String url() {
        return getSocketUrl();
    }

    final String name() {
        return getRequestName();
    }

    /**
     * A response with this request's id: the handler for its type parses and handles it.
     */
    @SuppressWarnings("unchecked")
    final void onResponse(String type, JSONObject json) {
        SocketResponseHandler typed = handler == null ? null : handler.forType(type);
        Object result = typed == null ? null : typed.parseAndHandle(json);
        if (callback == null) {
            return;
        }
        if (result != null && typed == handler) {
            callback.onSuccess((RESPONSE) result);
        } else {
            callback.onError();
        }
    }

    /**
     * The socket closed, or could not send, before the response came.
     */
    final void onLost() {
        if (handler != null) {
            handler.lost();
        }
        if (callback != null) {
            callback.onError();
        }
    }
}
