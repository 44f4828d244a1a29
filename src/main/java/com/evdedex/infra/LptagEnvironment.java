package com.evdedex.infra;

/**
 * Where the LPTag (account features) service is reached; a() is its domain.
 */
public enum LptagEnvironment {
    PRODUCTION("lptag.vendor.example");

    private final String domain;

    LptagEnvironment(String domain) {
        this.domain = domain;
    }

    public String a() {
        return domain;
    }
}
