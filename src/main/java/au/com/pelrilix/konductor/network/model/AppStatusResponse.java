/*
 * Jackson-bound app status reply carrying a status string, a message, a store URL and a nested
 * outage notice. Validity depends on status alone, so other fields may be null in a valid reply.
 */
package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppStatusResponse extends BaseViewModel {

    @JsonProperty("status")
    private String status;

    @JsonProperty("message")
    private String message;

    @JsonProperty("app_store_url")
    private String appStoreUrl;

    @JsonProperty("outage")
    private AppOutageInfo mOutage;

    @Override
    public int getUniqueId() {
        // Every instance reports the same id, 0.
        return 0;
    }

    @Override
    public boolean isValid() {
        // A status of null or "" makes the reply invalid, even when message or outage is present.
        return status != null && !status.isEmpty();
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getMessage() {
        return message;
    }

    public AppOutageInfo getOutage() {
        return mOutage;
    }

    public String getStatus() {
        return status;
    }
}
