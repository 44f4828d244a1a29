package rest.com.rest.lock.manager;

import android.app.Activity;

import rest.com.rest.lock.callback.ActivityLifecycleListener;

/**
 * The app-lock state: the stored PIN, whether the lock is on, and when the user was last active.
 * It hears every {@link rest.com.rest.lock.PinActivity} pause and resume, and puts the lock screen
 * in front when a PIN is set and the app was locked or left idle past the timeout.
 */
public abstract class LockSession implements ActivityLifecycleListener {

    public abstract void enable();

    public abstract void disable();

    public abstract void setEnabled(boolean enabled);

    public abstract void setTimeoutMillis(long timeoutMillis);

    public void setTimeout(long timeoutMillis) {
        setTimeoutMillis(timeoutMillis);
    }

    /** True when a PIN is set, i.e. a member has registered this device. */
    public abstract boolean isActive();

    public abstract void start();

    public abstract void finish();

    public abstract void resume();

    public abstract void setLocked(boolean locked);

    public abstract void resetLastInteraction();

    public abstract void closeBackgroundSession();

    public abstract void updateLastActiveTime();

    public abstract void reset();

    public abstract void setPin(String pin);

    public abstract boolean checkPin(String pin);

    public abstract void clearPin();

    public abstract boolean isFingerprintEnabled();

    public abstract void setCancelable(boolean cancelable);

    /** True when the given screen must not be used before the PIN is entered again. */
    public abstract boolean isLockRequired(Activity activity);

    public boolean isLocked(Activity activity) {
        return isLockRequired(activity);
    }
}
