package com.evdedex.infra;

/**
 * Monitoring (engagement) parameters of the SDK's initialisation: the app installation id
 * the engagement requests are made for.
 */
public class MonitoringInitParams {
    private final String appInstallationId;

    public MonitoringInitParams(String appInstallationId) {
        this.appInstallationId = appInstallationId;
    }

    public String getAppInstallationId() {
        return appInstallationId;
    }
}
