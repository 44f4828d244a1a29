/*
 * Holds reference data in two copies: one parsed from the bundled reference JSON when the
 * singleton is first built, and one read from the CMS after fetch. getResponse returns the CMS
 * copy once it exists and the bundled copy before that. getErrorMessage looks up an error code's
 * message in that active copy first, then in the bundled one.
 */
package rest.com.rest.api;

import android.content.res.Resources;
import android.util.Log;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.CMSSource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.lib.core.base.intercept.json.JsonMapper;
import rest.com.rest.R;
import rest.com.rest.RestApplication;
import rest.com.rest.kentiko.KenticoSource;
import rest.com.rest.model.GetReferenceResponse;

public class ConfigManager {

    private static ConfigManager instance;

    private static final String TAG = "f";
    private GetReferenceResponse remote;
    private GetReferenceResponse embedded;

    private ConfigManager() {
        if (embedded == null) {
            embedded = readEmbedded(R.raw.reference, GetReferenceResponse.class);
        }
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }

        return instance;
    }

    private static <T> T readEmbedded(final int resourceId, Class<T> clazz) {
        T result;
        try {
            InputStream inputStream = RestApplication.getInstance().getResources().openRawResource(resourceId);
            result = JsonMapper.getObjectMapper().readValue(inputStream, clazz);
        } catch (Exception exc) {
            Log.e(TAG, "Error reading embedded content JSON", exc);
            result = null;
        }


        return result;
    }

    public void fetch(Resources resources) {
        CMSSource source = KenticoSource.Reference.get(resources);
        List<CMSSource> sourceList = new ArrayList<>();
        sourceList.add(source);
        Konductor.cmsManager.fetchLatestContent(sourceList, new DefaultCallback() {
            @Override
            public void failure(final int errorCode, final String message) {
                // On a failed fetch, the cached CMS content is read only if no remote copy is held
                // yet, so an earlier good copy is kept.
                if (remote == null) {
                    remote = Konductor.cmsManager.getCMSContent(source, GetReferenceResponse.class);
                }
            }

            @Override
            public void success() {
                remote = Konductor.cmsManager.getCMSContent(source, GetReferenceResponse.class);
            }
        });
    }

    public String getErrorMessage(String errorCode) {
        String errorMessage = null;
        if (getResponse() != null && getResponse().getErrorForCode(errorCode) != null) {
            errorMessage = getResponse().getErrorForCode(errorCode).getMessage();
        }

        // Falls back to the bundled copy when the active copy has no entry or a null message. For
        // example, a code present only in the bundled file still gets its message, and a code
        // found in neither returns null.
        if (errorMessage == null && embedded.getErrorForCode(errorCode) != null) {
            errorMessage = embedded.getErrorForCode(errorCode).getMessage();
        }

        return errorMessage;
    }

    public GetReferenceResponse getResponse() {
        return remote == null
                ? embedded
                : remote;
    }
}
