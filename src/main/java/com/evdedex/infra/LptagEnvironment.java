package com.evdedex.infra;

/**
 * Where the LPTag (account features) service is reached: its domain.
 */
public enum LptagEnvironment {
    PRODUCTION("lptag.vendor.example");

    private final String domain;

    LptagEnvironment(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
