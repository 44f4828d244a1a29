package com.evdedex.infra;

/**
 * Base for REST requests that carry a socket request's frame as their body.
 */
public abstract class SocketFrameRestRequest {

    protected String getRequestBody(SocketRequest request) {
        return request.getRequest();
    }
}
