package com.evdedex.infra.messaging_ui;

import com.evdedex.infra.InitEvdeDexProperties;

/**
 * What the UI layer is initialised with: the SDK's init properties, the SDK version and the
 * tenant key.
 */
public class MessagingUiInitParams {
    private final InitEvdeDexProperties initProperties;
    private final String sdkVersion;
    private final String tenantKey;

    public MessagingUiInitParams(InitEvdeDexProperties initProperties, String sdkVersion, String tenantKey) {
        this.initProperties = initProperties;
        this.sdkVersion = sdkVersion;
        this.tenantKey = tenantKey;
    }

    /** The app name of the init properties. */
    public String getAppName() {
        return initProperties.getAppName();
    }

    public InitEvdeDexProperties getInitProperties() {
        return initProperties;
    }

    /** The account (brand) id of the init properties. */
    public String getAccountId() {
        return initProperties.getBrandId();
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTenantKey() {
        return tenantKey;
    }
}
