/*
 * Failure categories that also implement Reason, so they fit anywhere a Reason is expected.
 */
package com.evdedex.infra.model.status;

public enum FailureReason implements Reason {
    NETWORK, CLIENT, AUTH_INVALID, IDP_FAILURE, INVALID_CERTIFICATE, USER_EXPIRED, TOKEN_EXPIRED, STEP_UP_FAILURE, UNKNOWN
}
