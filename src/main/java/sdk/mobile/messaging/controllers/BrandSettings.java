package sdk.mobile.messaging.controllers;

import android.text.TextUtils;

import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.model.Consumer;
import com.evdedex.messaging.model.AccountContext;

import app.sdk.messaging.controller.cache.ConnectionCacheParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-brand settings of the connection: the auth params, the service domains found by the CSDS
 * stage ("asyncMessagingEnt", "idp", "acCdnDomain", "msgHist", ...), the cached stage results and
 * the sign-in data. The socket URL is
 * {@code wss://<asyncMessagingEnt>/ws_api/account/<brandId>/messaging/consumer?v=3}; with the
 * "rest.chat.server" setting every URL goes to that server instead (see ChatHosts).
 */
public class BrandSettings {

    private final ClientPropertiesFactory clientProperties;
    private final Map<String, Brand> brands = new ConcurrentHashMap<>();

    private static final class Brand {
        final AccountContext account = new AccountContext(null);
        final Map<String, String> domains = new HashMap<>();
        final ConnectionCacheParams cacheParams = new ConnectionCacheParams();
    }

    public BrandSettings(ClientPropertiesFactory clientProperties) {
        this.clientProperties = clientProperties;
    }

    /**
     * The brand's settings, null for an unknown (or null) brand.
     */
    private Brand find(String brandId) {
        return brandId == null ? null : brands.get(brandId);
    }

    private Brand brand(String brandId) {
        synchronized (brands) {
            Brand brand = find(brandId);
            if (brand == null) {
                brand = new Brand();
                brands.put(brandId, brand);
            }
            return brand;
        }
    }

    public void addBrand(String brandId) {
        brand(brandId);
    }

    public boolean isBrandActive(String brandId) {
        return find(brandId) != null;
    }

    public void removeBrand(String brandId) {
        if (brandId != null) {
            brands.remove(brandId);
        }
    }

    public void clear() {
        brands.clear();
    }

    public void setAuthParams(String brandId, LPAuthenticationParams authParams) {
        brand(brandId).account.setAuthParams(authParams);
    }

    public LPAuthenticationParams getAuthenticationParams(String brandId) {
        Brand brand = find(brandId);
        return brand == null ? null : brand.account.getAuthParams();
    }

    public AccountContext getAccount(String brandId) {
        Brand brand = find(brandId);
        return brand == null ? null : brand.account;
    }

    public void setServiceDomains(String brandId, Map<String, String> domains) {
        Brand brand = brand(brandId);
        synchronized (brand.domains) {
            brand.domains.putAll(domains);
        }
    }

    public String getServiceDomain(String brandId, String service) {
        Brand brand = find(brandId);
        if (brand == null) {
            return null;
        }
        synchronized (brand.domains) {
            return brand.domains.get(service);
        }
    }

    /**
     * The socket URL every request of the brand goes to; null before the CSDS stage found the
     * messaging domain.
     */
    public String getConnectionUrl(String brandId) {
        String domain = getServiceDomain(brandId, "asyncMessagingEnt");
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        return "wss://" + domain + "/ws_api/account/" + brandId + "/messaging/consumer?v=3";
    }

    /**
     * The certificate keys ("sha256/...") the host gave for the brand's requests.
     */
    public List<String> getServiceIdList(String brandId) {
        LPAuthenticationParams params = getAuthenticationParams(brandId);
        return params == null ? new ArrayList<String>() : params.getCertificateKeys();
    }

    /**
     * The token the IDP issued to the signed-in consumer (null before sign-in).
     */
    public String getToken(String brandId) {
        Consumer consumer = ContextProvider.instance.getConsumerManager().getConsumer();
        return consumer == null ? null : consumer.getLpToken();
    }

    public ClientPropertiesFactory getClientPropertiesFactory() {
        return clientProperties;
    }

    /**
     * What the Client-Properties header says about the brand: its account id.
     */
    public String getBrandConfiguration(String brandId) {
        return brandId;
    }

    public ConnectionCacheParams getConnectionCacheParams(String brandId) {
        Brand brand = find(brandId);
        return brand == null ? null : brand.cacheParams;
    }

    /**
     * Headers for the brand's REST calls ("Name: value" lines).
     */
    public List<String> getHeaders(String brandId) {
        List<String> headers = new ArrayList<>();
        headers.add("Client-Properties: " + clientProperties.createHeader(getBrandConfiguration(brandId)));
        return headers;
    }
}
