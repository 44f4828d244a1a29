package com.evdedex.messaging.model;

import com.evdedex.infra.auth.AuthType;
import com.evdedex.infra.auth.LPAuthenticationParams;

/**
 * One brand's account state: how the consumer signs in, and the tokens the sign-in gave.
 */
public class AccountContext {

    private LPAuthenticationParams authParams;
    private String token;
    private String authJwt;
    private String lpToken;
    private boolean unAuth;
    private boolean authInProgress;

    public AccountContext(LPAuthenticationParams authParams) {
        setAuthParams(authParams);
    }

    public LPAuthenticationParams getAuthParams() {
        return authParams;
    }

    public void setAuthParams(LPAuthenticationParams authParams) {
        this.authParams = authParams;
        this.unAuth = authParams != null && authParams.getAuthType() == AuthType.UN_AUTH;
    }

    /**
     * The bearer token (JWT) the sign-in gave for the socket and REST calls.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The app's own JWT the consumer signed in with.
     */
    public String getAuthJwt() {
        return authJwt;
    }

    public void setAuthJwt(String authJwt) {
        this.authJwt = authJwt;
    }

    /**
     * The token of an anonymous (unauthenticated) consumer, kept to sign in as the same one again.
     */
    public String getLpToken() {
        return lpToken;
    }

    public void setLpToken(String lpToken) {
        this.lpToken = lpToken;
    }

    public boolean isUnAuth() {
        return unAuth;
    }

    /**
     * Signed in as a known (authenticated) consumer.
     */
    public boolean isAuthenticated() {
        return authParams != null && authParams.getAuthType() == AuthType.AUTH;
    }

    public synchronized void markAuthStarted() {
        authInProgress = true;
    }

    public synchronized void markAuthFinished() {
        authInProgress = false;
    }

    public synchronized boolean isAuthInProgress() {
        return authInProgress;
    }
}
