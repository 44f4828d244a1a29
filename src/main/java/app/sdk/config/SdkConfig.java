package app.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * What the engagement chain learns about a brand: the service domains from CSDS.
 */
public class SdkConfig {
    private final Map<String, String> csdsDomains = new HashMap<>();

    public synchronized void setCsdsDomains(Map<String, String> domains) {
        csdsDomains.clear();
        csdsDomains.putAll(domains);
    }

    public synchronized String getAccdnDomain() {
        return csdsDomains.get("acCdnDomain");
    }

    public synchronized String getIdpDomain() {
        return csdsDomains.get("idp");
    }

    public synchronized String getEngagementDomain() {
        return csdsDomains.get("engagement");
    }

    /** The SDK version the IDP request reports. */
    public String getAuthSettings() {
        return "5.17.0";
    }
}
