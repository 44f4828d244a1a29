package com.evdedex.infra;

/**
 * Result of one socket request: onSuccess with the parsed response once its handler accepted it,
 * onError() when the request failed, got another response type, or was lost with the socket.
 */
public interface SocketRequestCallback<RESPONSE> {

    void onSuccess(RESPONSE response);

    void onError();
}
