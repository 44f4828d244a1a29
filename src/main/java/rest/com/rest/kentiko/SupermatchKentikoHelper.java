/*
 * Serves text by key from two maps. One is filled from a bundled raw JSON resource when the single
 * shared instance is built, and the other from the CMS once getContentFromServer runs. Lookups
 * prefer the CMS value and fall back to the bundled one, so callers get bundled text before any
 * fetch completes.
 */
package rest.com.rest.kentiko;

import android.content.res.Resources;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.CMSSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rest.com.rest.R;

public class SupermatchKentikoHelper {
    private static final String TAG = SupermatchKentikoHelper.class.getName();

    private HashMap<String, String> kentikoMap = new HashMap<>();
    private HashMap<String, String> embeddedMap = new HashMap<>();

    private static SupermatchKentikoHelper instance;
    private int rawResId = R.raw.supermatch_kentiko;

    SupermatchKentikoHelper() {
        if (embeddedMap.isEmpty()) {
            // Every item's key and value are copied into the map, and a later duplicate key
            // overwrites an earlier one.
            final KentikoResponse response = KentikoUtil.loadEmbeddedJSON(rawResId, KentikoResponse.class);
            for (KentikoItem item : response.getContent()) {
                embeddedMap.put(item.getKey(), item.getValue());
            }
        }
    }

    public static SupermatchKentikoHelper getInstance() {
        if (instance == null) {
            instance = new SupermatchKentikoHelper();
        }
        return instance;
    }

    public void getContentFromServer(Resources resources) {
        final CMSSource aiaSource = KenticoSource.SuperMatch.get(resources);
        List<CMSSource> list = new ArrayList<>();
        list.add(aiaSource);

        // On failure the source's content is still read and used if present; only that path checks
        // for a null response or list.
        Konductor.cmsManager.fetchLatestContent(list, new DefaultCallback() {
            @Override
            public void success() {
                final KentikoResponse response = Konductor.cmsManager.getCMSContent(aiaSource, KentikoResponse.class);
                for (KentikoItem item : response.getContent()) {
                    kentikoMap.put(item.getKey(), item.getValue());
                }
            }

            @Override
            public void failure(int i, String s) {
                final KentikoResponse response = Konductor.cmsManager.getCMSContent(aiaSource, KentikoResponse.class);
                if (response != null && response.getContent() != null) {
                    for (KentikoItem item : response.getContent()) {
                        kentikoMap.put(item.getKey(), item.getValue());
                    }
                }
            }
        });
    }

    public String getMessage(String key) {
        // Using containsKey rather than a null check means a CMS key mapped to null returns null
        // instead of the bundled text; a key in neither map yields null.
        if (kentikoMap.containsKey(key)) {
            return kentikoMap.get(key);
        }

        return embeddedMap.get(key);
    }

}
