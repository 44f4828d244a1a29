package com.evdedex.infra.network.http.requests;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.network.http.body.HttpRequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request for {@link com.evdedex.infra.network.http.HttpHandler}: method, URL, headers
 * ("Name: value" lines), optional body, timeout, certificate pins ("sha256/..." keys) and the
 * callback that gets the response body or the failure.
 */
public class HttpRequest {

    private final String url;
    private final String method;
    private final List<String> headers = new ArrayList<>();
    private List<String> connectors;
    private HttpRequestBody body;
    private int timeout = 30000;
    private Callback2<String, Exception> callback;

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public HttpRequestBody getBody() {
        return body;
    }

    public void setBody(HttpRequestBody body) {
        this.body = body;
    }

    public List<String> getHeaders() {
        return headers;
    }

    /**
     * Adds headers given as "Name: value" lines; null adds none.
     */
    public void setHeaders(List<String> headers) {
        if (headers != null) {
            this.headers.addAll(headers);
        }
    }

    public void addHeader(String name, String value) {
        headers.add(name + ": " + value);
    }

    public List<String> getConnectors() {
        return connectors;
    }

    public void setConnectors(List<String> connectors) {
        this.connectors = connectors;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public Callback2<String, Exception> getCallback() {
        return callback;
    }

    public void setCallback(Callback2<String, Exception> callback) {
        this.callback = callback;
    }
}
