/*
 * Picks the CSDS host for an account from string resources and falls back to a fixed default.
 * Accounts whose id starts with "qa" or "le" read the test domain resource, and all others read
 * the production one. A null context, an empty account id or an empty resource value yields the
 * default host.
 */
package app.sdk.domain;

import com.evdedex.infra.logging.LPLogger;

import android.content.Context;
import android.text.TextUtils;

import chat.resource.ResourceIds;


public class DomainBuilder {
    /**
     * Fallback host used whenever no domain can be read from resources.
     */
    private static String defaultDomain = "adminlogin.vendor.example";

    public static String getCsdsDomain(Context context, String accountId) {
        String csdsDomain;

        // Example: account "qa123" reads testCsdsDomain, while "12345" and "QA1" read csdsDomain,
        // because the prefix check is case-sensitive.
        if (context != null && !TextUtils.isEmpty(accountId)) {
            // accounts prefixed "qa" or "le" use the test domain resource
            if (!accountId.startsWith("qa") && !accountId.startsWith("le")) {
                csdsDomain = context.getResources().getString(ResourceIds.csdsDomain);
            } else {
                csdsDomain = context.getResources().getString(ResourceIds.testCsdsDomain);
            }

            // cannot build a valid CSDS domain - set to default domain
            if (TextUtils.isEmpty(csdsDomain)) {
                LPLogger.INSTANCE.warning("DomainBuilder", "getCsdsDomain: could not get domain from resources. Using default domain");
                csdsDomain = defaultDomain;
            }

        } else {
            // missing domain base
            LPLogger.INSTANCE.warning("DomainBuilder", "getCsdsDomain: context or brandId is empty. Using default domain");
            csdsDomain =  defaultDomain;
        }
        return csdsDomain;
    }

}
