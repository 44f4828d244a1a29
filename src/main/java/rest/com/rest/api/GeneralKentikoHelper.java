/*
 * Supplies general text values by key, from a bundled general_reference JSON loaded when the
 * singleton is built and from CMS content loaded by fetch. CMS entries override bundled ones key
 * by key, and getValue turns a missing value into an empty string.
 */
package rest.com.rest.api;

import android.content.res.Resources;

import androidx.annotation.NonNull;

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

public class GeneralKentikoHelper {

    private HashMap<String, String> cmsValues = new HashMap<>();
    private HashMap<String, String> embeddedValues = new HashMap<>();
    private CMSSource source;


    private int resourceId = R.raw.general_reference;

    private static GeneralKentikoHelper instance;

    /**
     * Package-visible rather than private, so code in this package can build an instance apart
     * from the shared one.
     */
    GeneralKentikoHelper() {
        if (embeddedValues.isEmpty()) {
            KentikoResponse kentikoResponse = KentikoUtil.loadEmbeddedJSON(resourceId, KentikoResponse.class);
            for (KentikoItem kentikoItem : kentikoResponse.getContent()) {
                embeddedValues.put(kentikoItem.getKey(), kentikoItem.getValue());
            }
        }
    }

    /**
     * Adds CMS entries to cmsValues without clearing it, so keys missing from newer content keep
     * their older CMS values. A null content list adds nothing.
     */
    private void loadCmsContent() {
        KentikoResponse kentikoResponse = Konductor.cmsManager.getCMSContent(source, KentikoResponse.class);
        List<KentikoItem> contentList = kentikoResponse.getContent();
        if (contentList != null) {
            for (KentikoItem kentikoItem : contentList) {
                cmsValues.put(kentikoItem.getKey(), kentikoItem.getValue());
            }
        }
    }

    public static GeneralKentikoHelper getInstance() {
        if (instance == null) {
            instance = new GeneralKentikoHelper();
        }

        return instance;
    }

    public void fetch(Resources resources) {
        source = KenticoSource.General.get(resources);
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
            }
        });
    }


    @NonNull
    public String getValue(String key) {
        String value;
        // Because the test is containsKey rather than a null check, a key the CMS maps to null
        // hides the bundled value and ends up as "".
        if (cmsValues.containsKey(key)) {
            value = cmsValues.get(key);
        } else {
            value = embeddedValues.get(key);
        }

        return value == null
                ? ""
                : value;
    }

}
