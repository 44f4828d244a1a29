package com.evdedex.infra.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What opening a socket needs: its URL, the connect timeout (ms), the brand's service ids and the
 * headers added with addHeader(name, value).
 */
public class SocketConnectionParams {

    private final String url;
    private final int timeout;
    private final List<String> serviceIds;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public SocketConnectionParams(String url, int timeout, List<String> serviceIds) {
        this.url = url;
        this.timeout = timeout;
        this.serviceIds = serviceIds;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public List<String> getServiceIds() {
        return serviceIds;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
