package com.evdedex.messaging.model;

import com.evdedex.infra.auth.AuthType;
import com.evdedex.infra.auth.LPAuthenticationParams;

/**
 * One brand's account state: how the consumer signs in, and whether the sign-in (and sign-up) happened.
 */
public class AccountContext {

    private LPAuthenticationParams authParams;
    private boolean signedIn;
    private boolean signedUp;

    public AccountContext(LPAuthenticationParams authParams) {
        this.authParams = authParams;
    }

    public LPAuthenticationParams getAuthParams() {
        return authParams;
    }

    public void setAuthParams(LPAuthenticationParams authParams) {
        this.authParams = authParams;
    }

    public boolean isUnAuth() {
        return authParams != null && authParams.getAuthType() == AuthType.UN_AUTH;
    }

    /**
     * A known consumer (not an anonymous one).
     */
    public boolean isAuthenticated() {
        return !isUnAuth();
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public boolean isSignedUp() {
        return signedUp;
    }

    public void setSignedUp(boolean signedUp) {
        this.signedUp = signedUp;
    }
}
