package rest.com.rest.lock.manager;

import android.content.Context;

import rest.com.rest.lock.PinActivity;
import rest.com.rest.login.AppLockActivity;

/**
 * {@link AppLockManager} holds the current {@link LockSession} for app pin locking.
 */
public class AppLockManager<T extends AppLockActivity> {

    private static AppLockManager instance = null;
    private static LockSession lockSession = null;

    public static AppLockManager getInstance() {
        synchronized (AppLockManager.class) {
            if (instance == null) {
                instance = new AppLockManager();
            }
        }

        return instance;
    }

    /**
     * Removes lock handling completely.
     */
    public void release() {
        if (lockSession != null) {
            lockSession.disable();
        }

        lockSession = null;
    }

    public void lock(final Context context, Class<T> activityClass) {
        if (lockSession != null) {
            lockSession.disable();
        }

        lockSession = DefaultLockSession.newInstance(context, activityClass);
        lockSession.enable();
    }

    public LockSession getSession() {
        return lockSession;
    }

    /**
     * Shows whether the app is locked: a session exists and {@link PinActivity} has listeners.
     * @return locked or unlocked.
     */
    public boolean isLocked() {
        return (lockSession != null && PinActivity.hasListeners());
    }

}
