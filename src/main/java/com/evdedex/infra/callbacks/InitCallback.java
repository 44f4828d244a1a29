package com.evdedex.infra.callbacks;

import com.evdedex.infra.hooks.ErrorCallback;

/**
 * Told when the SDK's infrastructure finished initialising; failures go to its error callback.
 */
public interface InitCallback {
    ErrorCallback getErrorCallback();

    void onInitSucceed();
}
