/*
 * Fetches a brand's LPTag features and turns the JSON answer into an LptagResponse for the caller.
 * Each execute() builds a new GET with the stored pins and a new wrapping callback. The object
 * keeps no per-call state, so calling execute() again sends a fresh request.
 */
package com.evdedex.infra.network.request;

import com.evdedex.infra.e_2;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.LptagResponse;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.requests.BasicHttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LPTag: GET https://{lptagDomain}/api/account/{brandId}/features, answered with
 * {"retries","retryTimeout","autoMessages"}; the callback gets the parsed {@link LptagResponse}, null for an
 * empty body, or the failure. execute() may be called again to resend.
 */
public class LptagRequest {

    private static final String TAG = "LptagRequest";

    private final String domain;
    private final String brandId;
    private final List<String> certificates;
    private final e_2<LptagResponse, Exception> callback;

    public LptagRequest(String domain, String brandId, List<String> certificates, e_2<LptagResponse, Exception> callback) {
        this.domain = domain;
        this.brandId = brandId;
        this.certificates = certificates;
        this.callback = callback;
    }

    public void execute() {
        String url = "https://" + domain + "/api/account/" + brandId + "/features";
        LPLogger.INSTANCE.debug(TAG, "Getting LPTag features " + url);
        BasicHttpRequest request = new BasicHttpRequest(url);
        request.setConnectors(certificates);
        request.setCallback(new e_2<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                // A null, empty or whitespace-only body counts as an answer and yields null rather
                // than an error, so callers must handle a null response.
                if (body == null || body.trim().isEmpty()) {
                    callback.onSuccess(null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    // Missing retries or retryTimeout read as 0. autoMessages is kept as text
                    // whatever its JSON type: {"a":1} stays the string {"a":1}, "x" becomes x, and
                    // an absent key gives null.
                    callback.onSuccess(new LptagResponse(json.optInt("retries", 0), json.optLong("retryTimeout", 0),
                            json.has("autoMessages") ? json.get("autoMessages").toString() : null));
                } catch (JSONException e) {
                    // Malformed JSON, such as a body that is not an object, goes to callback.a
                    // instead of onSuccess.
                    callback.a(e);
                }
            }

            @Override
            public void a(Exception error) {
                callback.a(error);
            }
        });
        HttpHandler.enqueue(request);
    }
}
