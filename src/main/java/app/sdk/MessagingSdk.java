/*
 * Process-wide facade that forwards each call to one static ChatManager created when the class
 * loads. The start and getEngagement calls pass their context, requests, listener, params and
 * callback to the manager unchanged. The ready, active and canHandle queries return the manager's
 * answers directly.
 */
package app.sdk;

import android.content.Context;

import com.evdedex.infra.auth.LPAuthenticationParams;

import app.sdk.listeners.ConnectionListener;
import app.sdk.request.MonitoringParams;
import app.sdk.callbacks.EngagementCallback;
import app.sdk.engagement.EngagementRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Singleton entry point that delegates to the shared {@link ChatManager}.
 */
public final class MessagingSdk {

    public static final MessagingSdk INSTANCE = new MessagingSdk();

    /**
     * Static, so INSTANCE and every caller of getManager share this one manager; IdpTask posts its
     * error reports to it.
     */
    @NotNull
    private static final ChatManager manager = new ChatManager();

    /**
     * The private constructor leaves INSTANCE as the single instance.
     */
    private MessagingSdk() {
    }

    public void start(
        @NotNull Context context,
        @Nullable List<EngagementRequest> engagementRequests,
        @Nullable ConnectionListener connectionListener,
        @Nullable LPAuthenticationParams authenticationParams,
        @NotNull EngagementCallback callback
    ) {
        manager.start(context, engagementRequests, connectionListener, authenticationParams, callback);
    }

    /**
     * The params argument uses the fully qualified monitoring type, not the imported
     * MonitoringParams that canHandle takes.
     */
    public void getEngagement(
        @NotNull Context context,
        @Nullable List<EngagementRequest> engagementRequests,
        @Nullable sdk.mobile.monitoring.params.MonitoringParams params,
        @NotNull EngagementCallback callback
    ) {
        manager.getEngagement(context, engagementRequests, params, callback);
    }

    @NotNull
    public final ChatManager getManager() {
        return manager;
    }

    public final boolean canHandle(@NotNull MonitoringParams request) {
        return manager.canHandle(request);
    }

    public boolean isReady() {
        return manager.isReady();
    }

    public boolean isActive() {
        return manager.isActive();
    }
}
