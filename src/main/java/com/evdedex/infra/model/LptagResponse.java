package com.evdedex.infra.model;

/**
 * LPTag's answer: a() how many times to ask again (0 when the answer is final), b() the delay
 * before asking again (ms), c() the AutoMessages feature.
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

    public int a() {
        return retries;
    }

    public long b() {
        return retryTimeout;
    }

    public String c() {
        return autoMessages;
    }
}
