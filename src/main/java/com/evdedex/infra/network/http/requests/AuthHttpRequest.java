package com.evdedex.infra.network.http.requests;

import android.net.Uri;

/**
 * A POST to the IDP. addParam puts a query parameter on the URL (null values are left out).
 */
public class AuthHttpRequest extends HttpRequest {

    private final Uri.Builder params = new Uri.Builder();

    public AuthHttpRequest(String url) {
        super(url, "POST");
    }

    public void addParam(String name, String value) {
        if (value != null) {
            params.appendQueryParameter(name, value);
        }
    }

    @Override
    public String getUrl() {
        String query = params.build().getEncodedQuery();
        String url = super.getUrl();
        if (query == null || query.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
