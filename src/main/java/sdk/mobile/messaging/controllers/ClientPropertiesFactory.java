package sdk.mobile.messaging.controllers;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes this client to the messaging server: the "Client-Properties" header sent when the
 * socket opens (app id and name, SDK version, OS, device) and the environment lines logged at
 * start.
 */
public class ClientPropertiesFactory {

    private static final String SDK_VERSION = "5.17.0";

    private String appId;
    private String appName;

    public ClientPropertiesFactory() {
    }

    public ClientPropertiesFactory(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The header value: a JSON object; brandConfiguration (the brand's account id) goes in as
     * "accountId".
     */
    public String createHeader(String brandConfiguration) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", ".ClientProperties");
            json.put("ver", "1.0");
            json.put("accountId", brandConfiguration);
            json.put("appId", appId);
            json.put("appName", appName);
            json.put("deviceFamily", "MOBILE");
            json.put("os", "ANDROID");
            json.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            json.put("deviceModel", Build.MODEL);
            json.put("integration", "MOBILE_SDK");
            json.put("integrationVersion", SDK_VERSION);
        } catch (JSONException ignored) {
            // keys are never null
        }
        return json.toString();
    }

    /**
     * Lines that describe the environment, under the given title.
     */
    public static String getEnvironmentDetails(Context context, String title, String appName) {
        return title + "\n"
                + "App name: " + appName + "\n"
                + "App package: " + (context == null ? "" : context.getPackageName()) + "\n"
                + "SDK version: " + SDK_VERSION + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    public void clear() {
        appId = null;
        appName = null;
    }
}
