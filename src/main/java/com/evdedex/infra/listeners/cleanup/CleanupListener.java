/*
 * A single callback, onDone, signalling that requested cleanup has finished.
 */
package com.evdedex.infra.listeners.cleanup;

public interface CleanupListener {
    void onDone();
}
