/*
 * Fetches a brand's account properties from the given domain. The caller's callback is set
 * directly on the GET that HttpHandler runs, so it receives the raw response text, unparsed, or
 * the failure.
 */
package com.evdedex.infra.network.request;

import com.evdedex.infra.e_2;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.requests.BasicHttpRequest;

import java.util.List;

/**
 * Site settings: GET https://{acCdnDomain}/api/account/{brandId}/configuration/setting/accountproperties?v=3.0;
 * the callback gets the body (a JSON array of {"id","propertyValue":{"value"}}) or the failure.
 */
public class SiteSettingsRequest {

    private static final String TAG = "SiteSettingsRequest";

    private final String domain;
    private final String brandId;
    private final List<String> certificates;
    private final e_2<String, Exception> callback;

    public SiteSettingsRequest(String domain, String brandId, List<String> certificates, e_2<String, Exception> callback) {
        this.domain = domain;
        this.brandId = brandId;
        this.certificates = certificates;
        this.callback = callback;
    }

    public void execute() {
        String url = "https://" + domain + "/api/account/" + brandId + "/configuration/setting/accountproperties?v=3.0";
        LPLogger.INSTANCE.debug(TAG, "Getting site settings " + url);
        BasicHttpRequest request = new BasicHttpRequest(url);
        // Pins bind to the host of the final URL, so when ChatHosts points the request at a plain
        // HTTP server no pinning happens.
        request.setConnectors(certificates);
        request.setCallback(callback);
        HttpHandler.enqueue(request);
    }
}
