/*
 * Shorthand for an HttpRequest whose method is GET.
 */
package com.evdedex.infra.network.http.requests;

/**
 * A GET request.
 */
public class BasicHttpRequest extends HttpRequest {

    public BasicHttpRequest(String url) {
        super(url, "GET");
    }
}
