/*
 * Reports the end of a sync step: either done, or failed with an exception.
 */
package com.evdedex.infra.listeners.sync;

public interface SyncListener {
    void onDone();

    void onFailed(Exception e);
}
