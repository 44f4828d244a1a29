/*
 * Supplies CMS text values and version entries, each kept as a bundled copy from cms_reference and
 * a CMS copy filled by fetch. Values are looked up key by key in the CMS map before the bundled
 * one. Version lookups instead use the whole CMS list when it has entries, and the bundled list
 * otherwise. A successful fetch also saves the version of the terms menu item into PreferenceStore
 * as the required terms version.
 */
package rest.com.rest.api;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.CMSSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rest.com.rest.R;
import rest.com.rest.kentiko.KenticoSource;
import rest.com.rest.kentiko.KentikoItem;
import rest.com.rest.kentiko.KentikoResponse;
import rest.com.rest.kentiko.KentikoUtil;
import rest.com.rest.kentiko.VersionContent;

public class KentikoHelper {

    private final HashMap<String, String> cmsValues = new HashMap<>();
    private List<VersionContent> cmsVersions = new ArrayList<>();
    private final HashMap<String, String> embeddedValues = new HashMap<>();
    private List<VersionContent> embeddedVersions = new ArrayList<>();

    private CMSSource source;
    @VisibleForTesting
    PreferenceStore preferences;

    private static KentikoHelper instance;

    private KentikoHelper() {
        preferences = PreferenceStore.getInstance();
        if (embeddedValues.isEmpty()) {
            KentikoResponse kentikoResponse = KentikoUtil.loadEmbeddedJSON(R.raw.cms_reference, KentikoResponse.class);
            for (KentikoItem kentikoItem : kentikoResponse.getContent()) {
                embeddedValues.put(kentikoItem.getKey(), kentikoItem.getValue());
            }
            embeddedVersions = kentikoResponse.getVersionContents();
        }
    }

    private void loadCmsContent() {
        KentikoResponse kentikoResponse = Konductor.cmsManager.getCMSContent(source, KentikoResponse.class);
        // Empty or missing CMS content changes nothing, so earlier CMS values and versions stay.
        // Non-empty content adds to cmsValues without clearing it.
        if (kentikoResponse != null && kentikoResponse.getContent() != null && !kentikoResponse.getContent().isEmpty()) {
            for (KentikoItem kentikoItem : kentikoResponse.getContent()) {
                cmsValues.put(kentikoItem.getKey(), kentikoItem.getValue());
            }
            cmsVersions = kentikoResponse.getVersionContents();
        }
    }

    public static KentikoHelper getInstance() {
        if (instance == null) {
            instance = new KentikoHelper();
        }

        return instance;
    }

    private VersionContent findVersion(@NonNull String key) {
        for (VersionContent versionContent : activeVersions()) {
            // Returns the first entry whose key matches, or null when none does.
            if (versionContent.getKey().equals(key)) {
                return versionContent;
            }
        }

        return null;
    }

    /**
     * Chooses one whole list, not a per-key mix, so a CMS list with entries hides every bundled
     * version.
     */
    private List<VersionContent> activeVersions() {
        if (cmsVersions != null && !cmsVersions.isEmpty()) {
            return cmsVersions;
        }
        return embeddedVersions;
    }

    public void fetch(Resources resources) {
        source = KenticoSource.Cms.get(resources);
        List<CMSSource> sourceList = new ArrayList<>();
        sourceList.add(source);
        Konductor.cmsManager.fetchLatestContent(sourceList, new DefaultCallback() {
            @Override
            public void failure(final int errorCode, final String message) {
                loadCmsContent();
            }

            @Override
            public void success() {
                loadCmsContent();
                preferences.setTermsVersionRequired(getMenuItem().getVersion());
            }
        });
        // Also reads the CMS content at once, without waiting for either callback.
        loadCmsContent();
    }


    /**
     * Unlike GeneralKentikoHelper, returns null when neither map has the key.
     */
    public String getValue(String key) {
        if (cmsValues.containsKey(key)) {
            return cmsValues.get(key);
        } else {
            return embeddedValues.get(key);
        }
    }

    public VersionContent getMenuItem() {
        return findVersion("/private_content/cms_menu_item/app_tc_new");
    }

}
