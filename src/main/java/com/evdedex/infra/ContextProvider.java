package com.evdedex.infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdedex.infra.loggos.LoggosUploader;

/**
 * The SDK's central singleton: the application context and the services shared by the chat SDK.
 */
public class ContextProvider {
    public static final ContextProvider instance = new ContextProvider();

    private Context applicationContext;
    private Handler applicationHandler;
    private final LoggosUploader loggos = new LoggosUploader();

    public boolean isInitialized() {
        return applicationContext != null;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Handler getApplicationHandler() {
        if (applicationHandler == null) {
            applicationHandler = new Handler(Looper.getMainLooper());
        }
        return applicationHandler;
    }

    /** Runs the action on the main thread: at once when called there, else posted. */
    public void postOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            getApplicationHandler().post(action);
        }
    }

    public LoggosUploader getLoggos() {
        return loggos;
    }
}
