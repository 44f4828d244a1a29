/*
 * Mutable holder for unread and total counts plus a muted flag; all start at zero or false, and
 * the setters accept any value without checks.
 */
package com.evdedex.infra.model;

public class ChatCounters {
    private int unread = 0;
    private int total = 0;
    private boolean muted = false;

    public int getTotalCount() { return total; }

    public int getUnreadCount() {
        return unread;
    }

    public boolean isMuted() { return muted; }

    public void setMuted(boolean value) {
        this.muted = value;
    }

    public void setTotalCount(int value) {
        total = value;
    }

    public void setUnreadCount(int unread) { this.unread = unread; }
}
