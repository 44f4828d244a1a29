package com.evdedex.infra.model;

/**
 * LPTag's answer: how many times to ask again (0 when the answer is final), the delay
 * before asking again (ms) and the AutoMessages feature.
 */
public class LptagResponse {

    private final int retries;
    private final long retryTimeout;
    private final String autoMessages;

    public LptagResponse(int retries, long retryTimeout, String autoMessages) {
        this.retries = retries;
        this.retryTimeout = retryTimeout;
        this.autoMessages = autoMessages;
    }

    public int getRetries() {
        return retries;
    }

    public long getRetryTimeout() {
        return retryTimeout;
    }

    public String getAutoMessages() {
        return autoMessages;
    }
}
