/*
 * Authenticates a consumer against an identity-provider domain and passes the resulting token to
 * the next task. execute reads an optional connectorId from the incoming parameters. It then
 * builds an AuthRequest from the configured IdP domain, the auth params and the config's auth
 * settings. On success the next task runs with a one-entry map holding the token. On failure the
 * exception is posted through the shared ChatManager to the callback as IDP_ERROR. An empty
 * configured IdP domain skips the request and reports IDP_ERROR straight away.
 */
package app.sdk.tasks.idp;

import com.evdedex.infra.logging.LPLogger;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.infra.auth.LPAuthenticationParams;

import app.sdk.MessagingSdk;
import app.sdk.callbacks.ErrorCallback;
import app.sdk.callbacks.SdkError;
import app.sdk.model.SessionInfo;
import app.sdk.config.SdkConfig;
import app.sdk.tasks.Task;
import com.evdedex.infra.callback.ResultListener;
import com.evdedex.infra.model.Consumer;
import com.evdedex.infra.model.failure.FailureInfo;
import com.evdedex.infra.network.request.AuthRequest;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class IdpTask implements Task {
    @NotNull
    private final Context context;
    /**
     * Passed to AuthRequest as its domain argument, separately from the IdP domain read from
     * config.
     */
    @NotNull
    private final String domain;
    @NotNull
    private final LPAuthenticationParams authParams;
    @NotNull
    private final SdkConfig config;
    @NotNull
    private final Task nextTask;
    @NotNull
    private final ErrorCallback<? extends SessionInfo, Exception> callback;
    private final String TAG;
    /**
     * Overwritten on each execute call, and null when the parameters carry no connectorId.
     */
    private String connectorId;


    public IdpTask(
        @NotNull String domain,
        @NotNull Context context,
        @NotNull LPAuthenticationParams authParams,
        @NotNull SdkConfig config,
        @NotNull ErrorCallback<? extends SessionInfo, Exception> callback,
        @NotNull Task nextTask
    ) {
        this.domain = domain;
        this.context = context;
        this.authParams = authParams;
        this.config = config;
        this.callback = callback;
        this.nextTask = nextTask;
        this.TAG = "IdpTask";
    }

    /**
     * Posts the callback as work on the shared ChatManager instead of invoking it on the caller's
     * stack.
     */
    private final void reportError(Exception error) {
        MessagingSdk.INSTANCE.getManager().post(
            new Runnable() {
                @Override
                public final void run() {
                    getCallback().onError(SdkError.IDP_ERROR, error);
                }
            }
        );
    }

    @NotNull
    public final ErrorCallback<? extends SessionInfo, Exception> getCallback() {
        return this.callback;
    }

    @NotNull
    public final Task getNextTask() {
        return this.nextTask;
    }

    @Override
    public void execute(@NotNull Map<String, ? extends Object> parameters) {
        LPLogger.INSTANCE.info(TAG, "executeNextTask: Starting " + TAG);
        // A non-String value under this key throws ClassCastException here.
        connectorId = (String) parameters.get("connectorId");
        String domainKey = config.getIdpDomain();
        // Null and empty values both become null, which routes execution to the "Domain not found"
        // branch.
        String authDomain = !TextUtils.isEmpty(domainKey) ? domainKey : null;

        if (authDomain != null) {
            ResultListener resultListener = new ResultListener() {
                @Override
                public void onSuccess(@NotNull Consumer info) {
                    LPLogger.INSTANCE.info(TAG, "On Auth success: " + LPLogger.INSTANCE.describe(info));
                    // The next task receives only the token and none of the incoming parameters.
                    getNextTask().execute(MapsKt.mapOf(TuplesKt.to("token", info.getLpToken())));
                }

                @Override
                public void onFailure(@NotNull FailureInfo info) {
                    LPLogger.INSTANCE.warning(
                        TAG,
                        "onAuthFailed: " + info
                    );
                    Exception error = info.getException();
                    // A failure without an exception is reported with a generic one.
                    handleFailure(IdpTask.this, error != null ? error : new Exception("Authentication failed"));
                }

                // Consumer updates are ignored; only success or failure moves the chain forward.
                @Override
                public void onUpdate(@NotNull Consumer before, @NotNull Consumer after) {

                }
            };
            // The request starts only when authenticate() is called; results arrive through resultListener.
            new AuthRequest(
                context,
                domain,
                authDomain,
                authParams,
                config.getAuthSettings(),
                authParams.getCertificateKeys(),
                null,
                connectorId,
                false,
                resultListener
            ).authenticate();
        } else {
            reportError(new Exception("Domain not found"));
        }

    }

    /**
     * Forwards to the private reportError; the anonymous listener calls this with IdpTask.this.
     */
    public static final void handleFailure(IdpTask idpTask, Exception exception) {
        idpTask.reportError(exception);
    }

    /**
     * Returns the log tag, which the constructor sets to "IdpTask".
     */
    public static final String getTag(IdpTask idpTask) {
        return idpTask.TAG;
    }
}
