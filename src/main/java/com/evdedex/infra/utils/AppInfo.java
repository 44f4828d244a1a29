package com.evdedex.infra.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The host app's version, as reported with the SDK's analytics.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
