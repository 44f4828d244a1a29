package app.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evdedex.infra.auth.LPAuthenticationParams;

import app.sdk.callbacks.EngagementCallback;
import app.sdk.callbacks.SdkError;
import app.sdk.config.SdkConfig;
import app.sdk.engagement.EngagementRequest;
import app.sdk.listeners.ConnectionListener;
import app.sdk.request.MonitoringParams;
import app.sdk.tasks.AuthFlow;

import java.util.List;

/**
 * Holds the monitoring (engagement) state of the brand: what it was initialised with, the
 * parameters of the current engagement request, and the main-thread handler results are posted
 * through.
 */
public class ChatManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile MonitoringParams initParams;
    private volatile sdk.mobile.monitoring.params.MonitoringParams engagementParams;
    private volatile SdkConfig config;

    /** Initialises monitoring; false when the parameters name no brand or app installation. */
    public synchronized boolean canHandle(MonitoringParams request) {
        if (request == null || request.getContext() == null || TextUtils.isEmpty(request.getBrandId())
                || TextUtils.isEmpty(request.getAppInstallationId())) {
            return false;
        }
        initParams = request;
        config = new SdkConfig();
        return true;
    }

    public boolean isReady() {
        return initParams != null;
    }

    public boolean isActive() {
        return initParams != null;
    }

    public MonitoringParams getInitParams() {
        return initParams;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public sdk.mobile.monitoring.params.MonitoringParams getEngagementParams() {
        return engagementParams;
    }

    /** Runs the action on the main thread. */
    public void post(Runnable action) {
        handler.post(action);
    }

    /** Runs the task chain that ends in the engagement request; the callback hears the outcome. */
    public void start(Context context, List<EngagementRequest> engagementRequests, ConnectionListener connectionListener,
                      LPAuthenticationParams authenticationParams, final EngagementCallback callback) {
        final MonitoringParams params = initParams;
        if (params == null) {
            post(() -> callback.onError(SdkError.NOT_INITIALIZED, new Exception("Monitoring is not initialized")));
            return;
        }
        new AuthFlow(params.getBrandId(), context.getApplicationContext(), config)
                .run(authenticationParams, engagementRequests, connectionListener, callback);
    }

    /** Asks for an engagement with the given entry points and attributes, without authentication. */
    public void getEngagement(Context context, List<EngagementRequest> engagementRequests,
                              sdk.mobile.monitoring.params.MonitoringParams params, EngagementCallback callback) {
        engagementParams = params;
        start(context, engagementRequests, null, null, callback);
    }
}
