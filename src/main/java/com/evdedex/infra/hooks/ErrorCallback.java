/*
 * Receives the exception of a failed operation through one method.
 */
package com.evdedex.infra.hooks;

public interface ErrorCallback {
    void onError(Exception e);
}
