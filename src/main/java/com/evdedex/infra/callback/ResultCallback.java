/*
 * Callback with two outcomes: onSuccess carries no data, onError carries the exception.
 */
package com.evdedex.infra.callback;

public interface ResultCallback {
    void onSuccess();
    void onError(Exception ex);
}
