/*
 * Keeps values in a SparseArray keyed by an int, each with an absolute expiry time. get returns
 * only unexpired values and removes the key otherwise. put also sweeps out every expired entry, at
 * most once a minute.
 */
package app.dispatch;

import android.util.SparseArray;

/**
 * Base class for handling caching
 */
public class BaseCache<T> {


    /**
     * Maps the caller's int key to its entry; a later put with the same key replaces the earlier
     * entry.
     */
    private SparseArray<CacheEntry> entries;
    private long lastPurgeTime;

    public BaseCache() {
        this.entries = new SparseArray<>();

        // Zero makes the first put run a purge, since any current time is more than a minute past
        // it.
        this.lastPurgeTime = 0;
    }

    private boolean isFresh(CacheEntry<T> entry) {
        return (System.currentTimeMillis() < (entry.expiresAt));
    }

    public void put(int hashCode, T data, long timeToLiveInMs) {
        if (timeToLiveInMs == 0) {
            // A zero time to live means the data is not cached
            return;
        }

        // Expiry is absolute: a ttl of 5000 ms stored at time t expires at t + 5000, and isFresh
        // is false from that millisecond on.
        entries.put(hashCode, new CacheEntry<>(data, System.currentTimeMillis() + timeToLiveInMs));

        if ((this.lastPurgeTime + (60 * 1000)) < System.currentTimeMillis()) {
            // Perform cache purge every 1min
            this.lastPurgeTime = System.currentTimeMillis();

            // Walks backwards so removeAt does not shift the indexes still to be visited.
            for (int i = entries.size() - 1; i >= 0; i--) {
                CacheEntry value =  entries.valueAt(i);
                if (!isFresh(value)) {
                    entries.removeAt(i);
                }
            }
        }
    }

    public T get(int hashCode) {
        @SuppressWarnings("unchecked")
        CacheEntry<T> entry = entries.get(hashCode);

        if (entry != null && isFresh(entry)) {
            return entry.value;
        }
        // Runs for a missing key as well as for an expired entry; removing an absent key changes
        // nothing.
        this.remove(hashCode);

        return null;
    }

    public void remove(int hashCode) {
        entries.remove(hashCode);
    }

    // A class for managing cache entries and their expiration times,
    static class CacheEntry<T> {

        public T value;

        public long expiresAt;

        public CacheEntry(T data, long expiresAt) {

            this.value = data;
            this.expiresAt = expiresAt;
        }
    }
}
