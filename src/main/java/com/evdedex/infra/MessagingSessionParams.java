package com.evdedex.infra;

import com.evdedex.infra.auth.LPAuthenticationParams;

/**
 * What a brand's messaging session is started with: app id, brand id and the authentication
 * parameters (may be null).
 */
public class MessagingSessionParams {
    private final String appId;
    private final String brandId;
    private final LPAuthenticationParams params;

    public MessagingSessionParams(String appId, String brandId, LPAuthenticationParams params) {
        this.appId = appId;
        this.brandId = brandId;
        this.params = params;
    }

    public String getAppId() {
        return appId;
    }

    public String getBrandId() {
        return brandId;
    }

    public LPAuthenticationParams getParams() {
        return params;
    }
}
