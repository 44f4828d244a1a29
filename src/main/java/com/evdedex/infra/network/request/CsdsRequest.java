/*
 * Asks a brand's CSDS endpoint which domain serves each service and hands the answer on as a map.
 * execute() builds the GET URL with the stored pins, wraps the caller's callback in one that
 * parses the JSON answer, and queues the request on HttpHandler. The wrapper's a forwards any
 * error it receives to the caller's callback unchanged.
 */
package com.evdedex.infra.network.request;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.requests.BasicHttpRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CSDS (service discovery): GET https://{csdsDomain}/api/account/{brandId}/service/baseURI.json?version=1.0,
 * answered with {"baseURIs":[{"service","baseURI"}, ...]}; the callback gets service -> domain.
 */
public class CsdsRequest {

    private static final String TAG = "CsdsRequest";

    private final String csdsDomain;
    private final String brandId;
    /**
     * Certificate pins for the CSDS host; HttpHandler keeps only the "sha256/" entries and applies
     * them over HTTPS.
     */
    private final List<String> certificates;
    private final com.evdedex.infra.e_2<HashMap<String, String>, Exception> callback;

    public CsdsRequest(String csdsDomain, String brandId, List<String> certificates,
               com.evdedex.infra.e_2<HashMap<String, String>, Exception> callback) {
        this.csdsDomain = csdsDomain;
        this.brandId = brandId;
        this.certificates = certificates;
        this.callback = callback;
    }

    public void execute() {
        String url = "https://" + csdsDomain + "/api/account/" + brandId + "/service/baseURI.json?version=1.0";
        LPLogger.INSTANCE.debug(TAG, "Getting service domains " + url);
        BasicHttpRequest request = new BasicHttpRequest(url);
        request.setConnectors(certificates);
        request.setCallback(new com.evdedex.infra.e_2<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                HashMap<String, String> domains = new HashMap<>();
                try {
                    // A missing baseURIs array yields an empty map rather than an error, e.g. {}
                    // gives {}.
                    JSONArray uris = new JSONObject(body).optJSONArray("baseURIs");
                    for (int i = 0; uris != null && i < uris.length(); i++) {
                        JSONObject entry = uris.getJSONObject(i);
                        // An entry lacking "service" or "baseURI" throws JSONException and fails
                        // the whole answer; a repeated service keeps its last baseURI.
                        domains.put(entry.getString("service"), entry.getString("baseURI"));
                    }
                } catch (JSONException e) {
                    // The JSON error goes to callback.a, and the return skips onSuccess, so no
                    // partial map is delivered.
                    callback.a(e);
                    return;
                }
                callback.onSuccess(domains);
            }

            @Override
            public void a(Exception error) {
                callback.a(error);
            }
        });
        HttpHandler.enqueue(request);
    }
}
