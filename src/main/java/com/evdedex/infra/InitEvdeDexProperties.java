package com.evdedex.infra;

import android.text.TextUtils;

/**
 * The SDK's initialisation properties: brand (account) id, app name, optional monitoring
 * parameters and the callback that hears the outcome.
 */
public class InitEvdeDexProperties {
    private final String brandId;
    private final String appName;
    private final MonitoringInitParams monitoringParams;
    private String tenantKey;
    private InitOutcomeCallback initCallback;

    public InitEvdeDexProperties(String brandId, String appName, InitOutcomeCallback initCallback) {
        this(brandId, appName, null, initCallback);
    }

    public InitEvdeDexProperties(String brandId, String appName, MonitoringInitParams monitoringParams, InitOutcomeCallback initCallback) {
        this.brandId = brandId;
        this.appName = appName;
        this.monitoringParams = monitoringParams;
        this.initCallback = initCallback;
    }

    /** The app name. */
    public String getAppName() {
        return appName;
    }

    /** The brand (account) id. */
    public String getBrandId() {
        return brandId;
    }

    /** The initialisation callback. */
    public InitOutcomeCallback getInitCallback() {
        return initCallback;
    }

    /** The tenant key; none is set by these properties' constructors. */
    public String getTenantKey() {
        return tenantKey;
    }

    /** The monitoring parameters, null when monitoring is not used. */
    public MonitoringInitParams getMonitoringParams() {
        return monitoringParams;
    }

    /** Whether monitoring (engagement) is initialised with the SDK. */
    public boolean isMonitoringEnabled() {
        return monitoringParams != null && !TextUtils.isEmpty(monitoringParams.getAppInstallationId());
    }

    /** Valid properties name a brand and an app. */
    public static boolean isValid(InitEvdeDexProperties properties) {
        return properties != null && !TextUtils.isEmpty(properties.brandId) && !TextUtils.isEmpty(properties.appName);
    }

    public void setInitCallback(InitOutcomeCallback initCallback) {
        this.initCallback = initCallback;
    }
}
