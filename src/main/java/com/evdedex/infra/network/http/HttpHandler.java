/*
 * Turns one HttpRequest into one OkHttp call and reports the outcome through the request's
 * callback. The URL is first rewritten by ChatHosts and parsed. A client for this call is then
 * derived from the shared CLIENT with the request's timeout and any certificate pins, and the
 * request's header lines and body are copied onto an OkHttp request. The call is enqueued, so the
 * callback runs later on an OkHttp worker thread rather than in enqueue.
 */
package com.evdedex.infra.network.http;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.network.ChatHosts;
import com.evdedex.infra.network.http.requests.HttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the SDK's HTTP requests on OkHttp, off the main thread. A 2xx response gives the body text
 * to the request's callback; any other status a {@link ResponseException}; a transport failure its
 * IOException (an unmatched certificate pin gives SSLPeerUnverifiedException). URLs pass through
 * {@link ChatHosts}, so the "rest.chat.server" setting can point them at a local server.
 */
public final class HttpHandler {

    private static final String TAG = "HttpHandler";
    /**
     * Shared base client; each call derives its own client with newBuilder, which in OkHttp keeps
     * this client's connection pool and dispatcher and changes the timeouts and pinning only for
     * that call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpHandler() {
    }

    public static void enqueue(HttpRequest request) {
        String url = ChatHosts.resolve(request.getUrl());
        Callback2<String, Exception> callback = request.getCallback();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // A null or unparseable URL fails at once with IllegalArgumentException and no network
        // call is made; without a callback the request is dropped with no report.
        if (httpUrl == null) {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("Bad URL: " + url));
            }
            return;
        }

        // The single timeout, in milliseconds, bounds connecting, reading and writing separately.
        OkHttpClient.Builder clientBuilder = CLIENT.newBuilder()
                .connectTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getTimeout(), TimeUnit.MILLISECONDS);
        List<String> pins = new ArrayList<>();
        if (request.getConnectors() != null) {
            for (String pin : request.getConnectors()) {
                // Only entries in OkHttp's "sha256/..." pin form are kept, and any other entry is
                // ignored.
                if (pin != null && pin.startsWith("sha256/")) {
                    pins.add(pin);
                }
            }
        }
        // Pins bind to the parsed host and are skipped for plain HTTP; an empty list leaves the
        // default certificate checks in place.
        if (httpUrl.isHttps() && !pins.isEmpty()) {
            clientBuilder.certificatePinner(new CertificatePinner.Builder()
                    .add(httpUrl.host(), pins.toArray(new String[0])).build());
        }

        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (String header : request.getHeaders()) {
            int colon = header.indexOf(':');
            // Splits at the first colon, so "Authorization: Bearer a:b" gives the name
            // "Authorization" and the value "Bearer a:b"; a line with nothing before its colon is
            // skipped.
            if (colon > 0) {
                builder.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        RequestBody body = null;
        if (request.getBody() != null) {
            body = RequestBody.create(MediaType.parse(request.getBody().getContentType()), request.getBody().get());
        } else if (!"GET".equals(request.getMethod())) {
            body = RequestBody.create(null, new byte[0]);
        }
        builder.method(request.getMethod(), body);

        LPLogger.INSTANCE.debug(TAG, request.getMethod() + " " + httpUrl);
        clientBuilder.build().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LPLogger.INSTANCE.warning(TAG, "Request failed: " + httpUrl, e);
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (callback == null) {
                    return;
                }
                // Any 2xx status counts as success; other statuses carry their code and body in
                // ResponseException.
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    callback.onError(new ResponseException(response.code(), text));
                }
            }
        });
    }
}
