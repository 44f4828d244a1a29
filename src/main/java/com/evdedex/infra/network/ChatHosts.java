package com.evdedex.infra.network;

import java.net.URI;

/**
 * The one setting that points the chat SDK at another server. When the system property
 * {@value #PROPERTY} holds a base URL (e.g. "http://127.0.0.1:8090"), every SDK URL, HTTP and
 * WebSocket alike, keeps its path and query but takes that server's scheme, host and port
 * ("wss"/"ws" follow "https"/"http"). When the property is unset, URLs go out as built, so the
 * production hosts stay unchanged.
 */
public final class ChatHosts {

    public static final String PROPERTY = "rest.chat.server";

    private ChatHosts() {
    }

    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        URI base = URI.create(server.trim());
        int schemeEnd = url.indexOf("://");
        String rest = schemeEnd < 0 ? url : url.substring(schemeEnd + 3);
        int pathStart = rest.indexOf('/');
        String pathAndQuery = pathStart < 0 ? "" : rest.substring(pathStart);
        String scheme = base.getScheme();
        if (url.startsWith("ws")) {
            scheme = "https".equals(scheme) ? "wss" : "ws";
        }
        String authority = base.getHost() + (base.getPort() > 0 ? ":" + base.getPort() : "");
        return scheme + "://" + authority + pathAndQuery;
    }
}
