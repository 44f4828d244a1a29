package com.evdedex.infra;

/**
 * Outcome of the SDK's initialisation: a(e) when it failed, b() when it succeeded.
 */
public interface InitOutcomeCallback {
    void a(Exception e);

    void b();
}
