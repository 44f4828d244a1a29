// Stand-in for firebase-crashlytics, which no registry here serves: the members the app calls. Keys and
// breadcrumbs go to this device's log only; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCustomKey(String key, String value) {
        Log.d("FirebaseCrashlytics", key + "=" + value);
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", message);
    }
}
