package app.sdk.tasks;

import android.content.Context;

import com.evdedex.infra.auth.LPAuthenticationParams;

import app.chat.sdk.api.ConnectionListener;
import app.sdk.callbacks.EngagementCallback;
import app.chat.sdk.config.SdkConfig;
import app.sdk.engagement.EngagementRequest;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chooses and starts the task chain for one brand.
 */
public final class AuthFlow {

    @NotNull
    private final Context context;
    @NotNull
    private final SdkConfig authConfig;
    @NotNull
    private final String brandId;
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
        // Non-null authentication params select the authenticated chain; null selects the
        // unauthenticated one.
        Task2 tasks = authenticationParams != null
            ? taskChain.createAuthenticatedChain(authenticationParams, engagementRequests, connectionListener, callback)
            : taskChain.createUnauthenticatedChain(engagementRequests, connectionListener, callback);
        // Mask 1 makes the chain start with an empty parameter map, so the null argument is never
        // used.
        Task2.TaskDefaultImpls.execute(tasks, null, 1, null);
    }
}
