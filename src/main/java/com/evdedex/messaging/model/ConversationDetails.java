package com.evdedex.messaging.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evdedex.infra.utils.BroadcastSender;

/**
 * The time-to-respond (TTR) timer of one conversation: when the expected answer time is known it
 * tells the screen (BROADCAST_UPDATE_CONVERSATION_TTR, with the time left as a TimeBundle), and
 * tells it again when that time has passed.
 */
public class ConversationDetails {

    private final String targetId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long ttrDeadline = -1;
    private Runnable pending;
    private boolean offHours;

    public ConversationDetails(String targetId) {
        this.targetId = targetId;
    }

    /**
     * A new expected first-response time (ms from now); a value of zero or less stops the timer.
     */
    public synchronized void updateTimer(String targetId, long avgFirstResponseMs) {
        if (avgFirstResponseMs <= 0) {
            stopTimers();
            ttrDeadline = -1;
            return;
        }
        ttrDeadline = System.currentTimeMillis() + avgFirstResponseMs;
        startTimer(targetId);
    }

    /**
     * Off hours: the screen shows when the team is back instead of a time to respond; afterwards the timer runs again.
     */
    public synchronized void setOffHours(boolean offHours) {
        this.offHours = offHours;
        startTimer(targetId);
    }

    public synchronized void startTimer(String targetId) {
        cancelTimers();
        if (ttrDeadline < 0 || offHours) {
            return;
        }
        long left = Math.max(0, ttrDeadline - System.currentTimeMillis());
        broadcastTtr(targetId, left);
        if (left > 0) {
            pending = () -> broadcastTtr(targetId, 0);
            handler.postDelayed(pending, left);
        }
    }

    /**
     * Time left until the expected answer; with no TTR known, the default for the priority.
     */
    public synchronized long getTimer(String targetId, long defaultSpeedMs, long defaultNormalStartMs,
                                      long defaultUrgentStartMs, long defaultAverageStartMs) {
        if (ttrDeadline < 0) {
            return defaultSpeedMs > 0 ? defaultSpeedMs : defaultNormalStartMs;
        }
        return Math.max(0, ttrDeadline - System.currentTimeMillis());
    }

    /**
     * The conversation screen opened: it is told the time left at once.
     */
    public void onConversationOpened(String targetId) {
        startTimer(targetId);
    }

    public synchronized void stopTimers() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void cancelTimers() {
        stopTimers();
    }

    public void stopAllTimers() {
        stopTimers();
    }

    public synchronized void clearTimers() {
        stopTimers();
        ttrDeadline = -1;
    }

    private void broadcastTtr(String targetId, long timeLeftMs) {
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", targetId != null ? targetId : this.targetId);
        extras.putParcelable("CONVERSATION_TTR_TIME", new TimeBundle(timeLeftMs));
        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_CONVERSATION_TTR", extras);
    }
}
