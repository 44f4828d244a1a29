/*
 * Builds and starts a task chain for one brand. run selects the full chain when authentication
 * params are supplied and the basic chain otherwise. It then executes the first task with an empty
 * parameter map, and the results reach the EngagementCallback passed to run.
 */
package app.sdk.tasks;

import android.content.Context;

import com.evdedex.infra.auth.LPAuthenticationParams;

import app.sdk.listeners.ConnectionListener;
import app.sdk.callbacks.EngagementCallback;
import app.sdk.config.SdkConfig;
import app.sdk.engagement.EngagementRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthFlow {

    @NotNull
    private final Context context;
    @NotNull
    private final SdkConfig authConfig;
    @NotNull
    private final String brandId;
    /**
     * Created once in the constructor from the same brand, context and config, and reused by every
     * run call.
     */
    private TaskChainFactory taskChain;


    public AuthFlow(@NotNull String brandId, @NotNull Context context, @NotNull SdkConfig config) {
        this.brandId = brandId;
        this.context = context;
        authConfig = config;
        taskChain = new TaskChainFactory(brandId, context, config);
    }

    public final void run(
        @Nullable LPAuthenticationParams authenticationParams,
        @Nullable List<EngagementRequest> engagementRequests,
        @Nullable ConnectionListener connectionListener,
        @NotNull EngagementCallback callback
    ) {
        // Example: run(null, requests, listener, cb) builds the basic chain from those same
        // requests, listener and callback.
        Task tasks = authenticationParams != null
            ? taskChain.createChain(authenticationParams, engagementRequests, connectionListener, callback)
            : taskChain.createBasicChain(engagementRequests, connectionListener, callback);
        // The chain starts with an empty parameter map.
        tasks.execute(new java.util.HashMap<>());
    }
}
