package com.evdedex.infra.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.callback.ResultListener;
import com.evdedex.infra.callback.StateChangeListener;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.Consumer;
import com.evdedex.infra.model.failure.FailureInfo;
import com.evdedex.infra.network.request.AuthRequest;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.e.messaging.MessagingManager;
import d.e.messaging.SdkHolder;

/**
 * The consumer manager: signs the consumer in at the IDP, keeps the signed-in consumer and its
 * token, and tells listeners when the authentication state changes.
 */
public class AuthManager {
    private static final String TAG = "AuthManager";

    public enum AuthState {
        NOT_AUTHENTICATED,
        AUTHENTICATING,
        AUTHENTICATED
    }

    private final Context context;
    private final List<StateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AuthState state = AuthState.NOT_AUTHENTICATED;
    private volatile Consumer consumer;
    private AuthRequest request;

    public AuthManager(Context context) {
        this.context = context;
    }

    public void registerStateChangeListener(StateChangeListener listener) {
        listeners.add(listener);
    }

    /** The signed-in consumer, null before the first sign-in or after clearCache. */
    public Consumer getConsumer() {
        return consumer;
    }

    /** True when a consumer is signed in and holds a token. */
    public boolean hasToken() {
        Consumer current = consumer;
        return state == AuthState.AUTHENTICATED && current != null && !TextUtils.isEmpty(current.getLpToken());
    }

    /** Reports the kept consumer as signed in again without a new IDP request. */
    public void confirmAuthenticated() {
        changeState(AuthState.AUTHENTICATED, consumer, consumer);
    }

    /**
     * Signs the consumer of the brand in at the IDP host; the listener hears the outcome.
     */
    public synchronized void authenticate(String brandId, LPAuthenticationParams params, String host, String appId,
                                          List<String> connectors, String unAuthToken, boolean jwtEnabled,
                                          final ResultListener listener) {
        if (request != null) {
            request.cancel();
        }
        state = AuthState.AUTHENTICATING;
        // An unauthenticated consumer signs in through the connector of the conversation's engagement; AuthRequest
        // keeps the consumer's unauthenticated token itself.
        request = new AuthRequest(context, brandId, host, params, "5.17.0", connectors, unAuthConnectorId(), appId, jwtEnabled,
                new ResultListener() {
                    @Override
                    public void onSuccess(@NotNull Consumer newConsumer) {
                        Consumer old = consumer;
                        changeState(AuthState.AUTHENTICATED, old, newConsumer);
                        if (listener != null) {
                            listener.onSuccess(newConsumer);
                        }
                    }

                    @Override
                    public void onUpdate(@NotNull Consumer oldConsumer, @NotNull Consumer newConsumer) {
                        changeState(AuthState.AUTHENTICATED, oldConsumer, newConsumer);
                        if (listener != null) {
                            listener.onUpdate(oldConsumer, newConsumer);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull FailureInfo failureInfo) {
                        changeState(AuthState.NOT_AUTHENTICATED, consumer, consumer);
                        if (listener != null) {
                            listener.onFailure(failureInfo);
                        }
                    }
                });
        request.authenticate();
    }

    private void changeState(AuthState newState, Consumer oldConsumer, Consumer newConsumer) {
        AuthState oldState = state;
        state = newState;
        consumer = newConsumer;
        LPLogger.INSTANCE.debug(TAG, "state " + oldState + " -> " + newState);
        for (StateChangeListener listener : listeners) {
            listener.onStateChanged(oldState, newState, oldConsumer, newConsumer);
        }
    }

    /** Forgets the consumer and its token; the next connection signs in again. */
    public synchronized void clearCache() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        consumer = null;
        state = AuthState.NOT_AUTHENTICATED;
    }

    /** The connector of the engagement the conversation screen was opened with, null without one. */
    private static String unAuthConnectorId() {
        MessagingManager messaging = SdkHolder.getInstance().getConnector();
        ConversationViewParams viewParams = messaging == null ? null : messaging.getConversationViewParams();
        CampaignInfo campaign = viewParams == null ? null : viewParams.getCampaignInfo();
        return campaign == null ? null : campaign.getConnectorId();
    }
}
