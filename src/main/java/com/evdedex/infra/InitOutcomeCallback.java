package com.evdedex.infra;

/**
 * Outcome of the SDK's initialisation: onInitFailed(e) when it failed, onInitSucceed() when it succeeded.
 */
public interface InitOutcomeCallback {
    void onInitFailed(Exception e);

    void onInitSucceed();
}
