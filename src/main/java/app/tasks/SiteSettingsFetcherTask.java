/*
 * Downloads the brand's site settings from its CDN domain, parses the JSON array of setting
 * entries into flags, saves them as app-level preferences and switches analytics on or off. When a
 * minimum SDK version is present, it is cached for the brand and compared with the running SDK; a
 * higher requirement fails the stage. Empty bodies, unparsable settings and network errors other
 * than a certificate failure all let the connection go on with success. An
 * SSLPeerUnverifiedException fails it.
 */
package app.tasks;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import com.evdedex.infra.preferences.PreferenceManager;
import com.evdedex.infra.e_2;
import com.evdedex.infra.network.request.SiteSettingsRequest;
import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.utils.SdkVersion;
import com.evdedex.messaging.model.ConnectionTimes;

import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;
import sdk.mobile.messaging.controllers.BrandSettings;
import app.sdk.messaging.controller.cache.ConnectionCacheParams;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteSettingsFetcherTask extends NamedBrandTask {
    private static final String TAG = "SiteSettingsFetcherTask";

    /**
     * Reset to null before each parse and set only by the min-version entry; null skips the
     * version check.
     */
    private String minSdkVersion;
    /**
     * Not reset between runs, so when the entry is missing, the value saved is whatever an earlier
     * parse of this instance found, or null.
     */
    private String eventManagerDomain;

    /**
     * Key of the integer setting saved as SITE_SETTING_DATA_MASKING_PREFERENCE_KEY.
     */
    public final String unmaskedMinutesKey = "messaging.consumer.unmasked.conversation.after.closed.minutes";
    private final BrandSettings brandSettings;

    /**
     * These are the defaults used when an entry is absent. Only photoSharingEnabled is set back to
     * true at each parse; the other flags keep values from an earlier parse of the same instance.
     */
    private boolean photoSharingEnabled = true;
    private boolean audioSharingEnabled = true;
    private boolean analyticsEnabled = true;
    private boolean dataMaskingMinutes = true;
    /**
     * Can only change from false to true while parsing.
     */
    private boolean thumbnailBlurEnabled = false;

    public SiteSettingsFetcherTask(BrandSettings brandSettings) {
        super();
        this.brandSettings = brandSettings;
    }

    @Override
    public void execute() {

        LPLogger.INSTANCE.debug(TAG, "Running site settings check task...");
        ConnectionTimes.startSiteSettings();


        // The settings come from the brand's acCdnDomain service domain.
        String cdnDomain = brandSettings.getServiceDomain(brandId, "acCdnDomain");

        List<String> serviceIdList = brandSettings.getServiceIdList(brandId);


        new SiteSettingsRequest(cdnDomain, brandId, serviceIdList, new e_2<String, Exception>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // Cleared so that a min version from an earlier response is not checked again
                    // when this response lacks it.
                    minSdkVersion = null;

                    // A false return means the JSON failed to parse, and no preference was saved
                    // this time.
                    if (parseSiteSettings(result)) {
                            LPLogger.INSTANCE.debug(TAG, "onSuccess: Got photo sharing enable value from site settings: " + photoSharingEnabled);
                    } else {
                        LPLogger.INSTANCE.warning(TAG, "onSuccess: Cannot get photo sharing enable value from site settings. Use default (true)");
                    }

                    if (minSdkVersion != null) {
                            LPLogger.INSTANCE.debug(TAG, "onSuccess: Checking SDK version against version from site-settings");

                        // The minimum is cached before the check, so it is stored even when the
                        // check then fails.
                        ConnectionCacheParams connectionCacheParams = brandSettings.getConnectionCacheParams(brandId);
                        if (connectionCacheParams != null) {
                            connectionCacheParams.setMinSdkVersion(minSdkVersion);
                        } else {
                                LPLogger.INSTANCE.debug(TAG, "onSuccess: did not get connection cache params for brand with id: " + brandId);
                        }

                        // When SdkVersion.isAtLeast returns false for the server minimum, the stage fails with
                        // INVALID_SDK_VERSION. ConnectionTimes.endSiteSettings() and success are then skipped.
                        if (!SdkVersion.isAtLeast(minSdkVersion)) {
                            String msg = "Current SDK version is smaller than the one from the server (" + minSdkVersion + "). SDK will not connect. Please upgrade SDK. ";
                            finisher.onTaskError(ConnectionStage.VERSION, ConnectionFailure.INVALID_SDK_VERSION, new Exception(msg));
                            return;
                        }
                    } else {
                            LPLogger.INSTANCE.warning(TAG, "onSuccess: did not get min SDK version from site-settings. Ignore and continue as usual");
                    }

                    ConnectionTimes.endSiteSettings();
                    // Timing ends only here; the empty-body path and the non-certificate error
                    // path report success without ending it.
                    finisher.onTaskSuccess();
                } else {
                    // An empty body leaves the current settings in place, as a failed fetch does.
                    finisher.onTaskSuccess();
                }
            }

            @Override
            public void a(Exception exception) {
                if (exception instanceof SSLPeerUnverifiedException) {
                    finisher.onTaskError(ConnectionStage.INVALID_CERTIFICATE, ConnectionFailure.INVALID_CERTIFICATE, exception);
                } else {
                    finisher.onTaskSuccess();
                }
            }
        }).execute();
    }

    /**
     * Each entry of the settings json array looks like:
     * {
     * "propertyValue": {
     * "value": "..."
     * },
     * "id": "SETTING_NAME"
     * }
     */
    private boolean parseSiteSettings(String result) {
        // Stays -1 when the unmasked-minutes entry is absent, and -1 is then saved.
        int unmaskedMinutes = -1;

        try {
            // Example: an array holding only the audio entry set to "false" saves photo sharing
            // true and audio sharing false.
            photoSharingEnabled = true;

            JSONArray settingsJsonArr = new JSONArray(result);
            // Running all over the Json array from site-settings and trying to find our setting
            for (int i = 0; i < settingsJsonArr.length(); i++) {
                JSONObject currObj = settingsJsonArr.getJSONObject(i);
                // getString throws JSONException for an entry without an id, which aborts the
                // whole parse.
                String id = currObj.getString("id");
                // Check if that is the one...
                if (id.equalsIgnoreCase("messaging.file.sharing.enabled")) {
                    // Got it
                    JSONObject propertyObj = currObj.getJSONObject("propertyValue");
                    String settingValue = propertyObj.getString("value");
                    // Any value other than "false" leaves photo sharing enabled.
                    if (settingValue.equalsIgnoreCase("false")) {
                        photoSharingEnabled = false;
                            LPLogger.INSTANCE.debug(TAG, "parseConfigurationData: photo sharing is disabled in SiteSettings");
                    }
                } else if (id.equalsIgnoreCase("messaging.audio.sharing.enabled")) {
                    JSONObject propertyObj = currObj.getJSONObject("propertyValue");
                    String settingValue = propertyObj.getString("value");
                    // A value that is neither "true" nor "false" keeps the audio flag unchanged.
                    if (settingValue.equalsIgnoreCase("false")) {
                        audioSharingEnabled = false;
                    } else if (settingValue.equalsIgnoreCase("true")) {
                        audioSharingEnabled = true;
                    }
                        LPLogger.INSTANCE.debug(TAG, "parseConfigurationData: audio sharing is enabled in SiteSettings = " + audioSharingEnabled);
                } else if (id.equalsIgnoreCase("messaging.android.sdk.min.version")) {
                    JSONObject propertyObj = currObj.getJSONObject("propertyValue");
                    minSdkVersion = propertyObj.getString("value");
                        LPLogger.INSTANCE.debug(TAG, "onSuccess: minSdkVersion from site-settings: " + minSdkVersion);
                } else if (id.equalsIgnoreCase("messaging.android.sdk.analytics.enabled")) {
                    JSONObject propertyObj = currObj.getJSONObject("propertyValue");
                    String settingValue = propertyObj.getString("value");
                    if (settingValue.equalsIgnoreCase("false")) {
                        analyticsEnabled = false;
                            LPLogger.INSTANCE.debug(TAG, "parseConfigurationData: sdk analytics is disabled in SiteSettings");
                    }
                } else if (id.equalsIgnoreCase("messaging.sdk.event.manager.domain")) {
                    JSONObject propertyObj = currObj.getJSONObject("propertyValue");
                    String settingValue = propertyObj.getString("value");
                    eventManagerDomain = settingValue;
                } else if (id.equalsIgnoreCase("le.site.cobrowse.controllerBotPreferredForSystemMessages")) {
                    JSONObject property = currObj.getJSONObject("propertyValue");
                    String value = property.getString("value");

                    // Stored inverted: "false" gives true, and any other value gives false.
                    dataMaskingMinutes = value.equalsIgnoreCase("false");
                        LPLogger.INSTANCE.debug(TAG,"enableTranscendentMessages: "+dataMaskingMinutes);
                } else if (id.equalsIgnoreCase("messaging.file.sharing.blurThumbnails")){
                    JSONObject property = currObj.getJSONObject("propertyValue");
                    String value = property.getString("value");

                    if (value.equalsIgnoreCase("true")) {
                        thumbnailBlurEnabled = true;
                            LPLogger.INSTANCE.debug(TAG, "parseConfigurationData: File sharing thumbnail blur is enabled in SiteSettings");
                    }
                } else if (id.equalsIgnoreCase(unmaskedMinutesKey)) {
                    JSONObject property = currObj.getJSONObject("propertyValue");
                    // getInt throws when the value cannot be read as a number, so such a value
                    // aborts the parse and nothing is saved.
                    unmaskedMinutes = property.getInt("value");
                }
            } // for

                LPLogger.INSTANCE.debug(TAG, "onSuccess: site settings enablePhotoSharing is: " + photoSharingEnabled);
        } catch (JSONException e) {
            LPLogger.INSTANCE.warning(TAG, "parseConfigurationData: error fetching photo sharing enabled from site settings. Use default (true)", e);
            return false;
        }

        // Save value
        PreferenceManager.getInstance().setBooleanValue("site_settings_photo_sharing_enabled_preference_key", "appLevelPreferences", photoSharingEnabled);
        PreferenceManager.getInstance().setBooleanValue("site_settings_voice_sharing_enabled_preference_key", "appLevelPreferences", audioSharingEnabled);
        PreferenceManager.getInstance().setBooleanValue("site_settings_sdk_analytics_enabled_preference_key", "appLevelPreferences", analyticsEnabled);
        PreferenceManager.getInstance().setBooleanValue("enable_transcendent_messages_preference_key", "appLevelPreferences", dataMaskingMinutes);
        PreferenceManager.getInstance().setStringValue("site_settings_event_manager_domain_preference_key", "appLevelPreferences", eventManagerDomain);
        PreferenceManager.getInstance().setBooleanValue("site_settings_thumbnail_blur_enabled_preference_key", "appLevelPreferences", thumbnailBlurEnabled);
        PreferenceManager.getInstance().setIntValue("SITE_SETTING_DATA_MASKING_PREFERENCE_KEY", "appLevelPreferences", unmaskedMinutes);

        // The analytics service follows the same flag that was just saved.
        ContextProvider.instance.getAnalyticsService().setEnabled(analyticsEnabled);

        return true;
    }

    @Override
    public String getTaskName() {
        return TAG;
    }
}
