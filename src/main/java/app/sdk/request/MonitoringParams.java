package app.sdk.request;

import android.content.Context;

/**
 * What monitoring (engagement) is initialised with: the context, the brand and the app
 * installation id.
 */
public class MonitoringParams {
    private final Context context;
    private final String brandId;
    private final String appInstallationId;

    public MonitoringParams(Context context, String brandId, String appInstallationId) {
        this.context = context;
        this.brandId = brandId;
        this.appInstallationId = appInstallationId;
    }

    public Context getContext() {
        return context;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getAppInstallationId() {
        return appInstallationId;
    }
}
