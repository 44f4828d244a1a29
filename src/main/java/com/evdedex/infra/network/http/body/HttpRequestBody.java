package com.evdedex.infra.network.http.body;

/**
 * A request body: its content type and bytes.
 */
public abstract class HttpRequestBody {

    public abstract String getContentType();

    public abstract byte[] get();
}
