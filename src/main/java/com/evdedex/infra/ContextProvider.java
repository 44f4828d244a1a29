/*
 * Keeps one process-wide instance that owns the application context, services created with it (log
 * upload, analytics, events) and a consumer AuthManager built on demand. init stores the context,
 * sets up preferences, builds the consumer manager, starts the event service for the brand and
 * marks the instance initialised. logout runs a two-step exchange with the caller, sync and then
 * cleanup, before clearing local consumer and brand data.
 */
package com.evdedex.infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdedex.infra.analytics.AnalyticsService;
import com.evdedex.infra.callbacks.BaseSessionCallback;
import com.evdedex.infra.callbacks.InitCallback;
import com.evdedex.infra.encryption.Encryptor;
import com.evdedex.infra.events.EventManagerService;
import com.evdedex.infra.listeners.cleanup.CleanupListener;
import com.evdedex.infra.listeners.sync.SyncListener;
import com.evdedex.infra.loggos.LoggosUploader;
import com.evdedex.infra.preferences.AuthManager;
import com.evdedex.infra.preferences.PreferenceManager;
import com.evdedex.infra.push.PushMessagePreferences;

import d.e.messaging.ConversationInfo;

/**
 * The SDK's central singleton: the application context and the services shared by the chat SDK.
 */
public class ContextProvider {
    public static final ContextProvider instance = new ContextProvider();

    private Context applicationContext;
    private Handler applicationHandler;
    private final LoggosUploader loggos = new LoggosUploader();
    private final AnalyticsService analyticsService = new AnalyticsService();
    private final EventManagerService eventManagerService = new EventManagerService();
    private AuthManager consumerManager;
    /**
     * Volatile so that a value set by init or logout on one thread is seen by isInitialized on
     * another.
     */
    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Handler getApplicationHandler() {
        // Created on first use and bound to the main looper, so actions posted through it run on
        // the main thread whichever thread posts them.
        if (applicationHandler == null) {
            applicationHandler = new Handler(Looper.getMainLooper());
        }
        return applicationHandler;
    }

    /** Runs the action on the main thread: at once when called there, else posted. */
    public void postOnMainThread(Runnable action) {
        // Comparing loopers tells whether the caller is already on the main thread; there the
        // action runs synchronously, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            getApplicationHandler().post(action);
        }
    }

    public LoggosUploader getLoggos() {
        return loggos;
    }

    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    public EventManagerService getEventManagerService() {
        return eventManagerService;
    }

    public LptagEnvironment getLptagEnvironment() {
        return LptagEnvironment.PRODUCTION;
    }

    /**
     * Synchronized so concurrent callers share one AuthManager and it is registered with the event
     * service only once. It is built from applicationContext, so setContext must run first for it
     * to get a context.
     */
    public synchronized AuthManager getConsumerManager() {
        if (consumerManager == null) {
            consumerManager = new AuthManager(applicationContext);
            eventManagerService.registerAuthListener(consumerManager);
        }
        return consumerManager;
    }

    private void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity passed here
        // is not held for the life of the process.
        applicationContext = context.getApplicationContext();
        PreferenceManager.getInstance().init(applicationContext);
        PushMessagePreferences.INSTANCE.init(applicationContext);
    }

    /** Starts analytics for the account before the messaging layer is initialised. */
    public void initAnalyticsService(Context context, String accountId, String appName) {
        setContext(context);
        analyticsService.initialize(applicationContext, accountId, appName);
    }

    /**
     * Initialises the shared services for the conversation's brand, then tells the callback.
     */
    public void init(Context context, ConversationInfo conversationInfo, InitCallback callback) {
        try {
            initServices(context, conversationInfo);
        } catch (RuntimeException e) {
            callback.getErrorCallback().onError(e);
            return;
        }
        callback.onInitSucceed();
    }

    private void initServices(Context context, ConversationInfo conversationInfo) {
        setContext(context);
        getConsumerManager();
        eventManagerService.init(applicationContext, conversationInfo.getBrandId(), conversationInfo.getAppId());
        initialized = true;
    }

    /**
     * Logs out: initialises first when needed, lets the callback sync and clean up, then forgets
     * the consumer, the cached events, the brand's preferences and the cached push messages.
     */
    public void logout(final Context context, final ConversationInfo conversationInfo, final BaseSessionCallback callback) {
        if (!initialized) {
            // Logout can run before init: the services are set up for the same brand, and the
            // callback hears onInitSucceed before logout starts.
            initServices(context, conversationInfo);
            callback.onInitSucceed();
        }
        callback.onLogoutStarted(new SyncListener() {
            @Override
            public void onFailed(Exception e) {
                // A failed sync stops logout here: no cleanup is requested and no local state is
                // cleared.
                callback.getErrorCallback().onError(e);
            }

            @Override
            public void onDone() {
                callback.onCleanupRequested(new CleanupListener() {
                    @Override
                    public void onDone() {
                        // Analytics are sent before the consumer is forgotten, and then the
                        // brand's preference scope and all push messages are cleared. initialized
                        // is reset last, so a later init or logout sets up the services again.
                        analyticsService.sendAnalyticsData(true);
                        liteLogout();
                        eventManagerService.flush();
                        PreferenceManager.getInstance().clearScope(conversationInfo.getBrandId());
                        PushMessagePreferences.INSTANCE.clearAll();
                        initialized = false;
                        callback.onLogoutSucceed();
                    }
                });
            }
        });
    }

    /** Forgets the signed-in consumer and its token only. */
    public void liteLogout() {
        if (consumerManager != null) {
            consumerManager.clearCache();
        }
    }

    /** A new key for the encrypted local data. */
    public void resetDBEncryptionService() {
        Encryptor.resetKey();
    }
}
