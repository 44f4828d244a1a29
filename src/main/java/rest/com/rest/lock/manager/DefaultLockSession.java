/*
 * Registers itself with PinActivity and, on each screen resume, decides whether to put the lock
 * screen in front. It locks when the session is enabled, a PIN hash is stored, the screen is not
 * the lock screen itself, and either the in-memory locked flag is set or the idle time has reached
 * the timeout. Pauses and non-locking resumes refresh the stored last-active time. The locked flag
 * is not persisted and is cleared by finish, reset, closeBackgroundSession and
 * updateLastActiveTime.
 */
package rest.com.rest.lock.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import rest.com.rest.lock.PinActivity;
import rest.com.rest.lock.digest.Digester;
import rest.com.rest.lock.model.HashAlgorithm;

/**
 * Lock session kept in its own preferences file: the PIN is stored as a SHA-256 hash, the last
 * activity time as wall-clock milliseconds, so a PIN set once survives a restart of the app.
 */
public class DefaultLockSession extends LockSession {

    private static final String PREFERENCES = "AppLockSession";
    private static final String KEY_PIN = "PIN_HASH";
    private static final String KEY_LAST_ACTIVE = "LAST_ACTIVE";
    private static final String EXTRA_TYPE = "type";
    /**
     * Sent under EXTRA_TYPE in the intent that starts the lock screen.
     */
    private static final int TYPE_UNLOCK = 4;

    private final Context context;
    private final Class<?> lockActivityClass;
    private final SharedPreferences preferences;
    /**
     * 20 minutes, which is 1,200,000 ms.
     */
    private long timeoutMillis = 20 * 60 * 1000L;
    private boolean enabled = true;
    private boolean locked = false;
    private boolean cancelable = true;

    private DefaultLockSession(Context context, Class<?> lockActivityClass) {
        // Prefers the application context, so the session holds no screen; falls back to the given
        // context if that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.lockActivityClass = lockActivityClass;
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static DefaultLockSession newInstance(Context context, Class<?> lockActivityClass) {
        return new DefaultLockSession(context, lockActivityClass);
    }

    @Override
    public void enable() {
        // setListener skips a listener already registered, so repeated enable or resume calls add
        // this session once.
        PinActivity.setListener(this);
    }

    @Override
    public void disable() {
        // Removes every registered listener, not only this one.
        PinActivity.clearListeners();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public boolean isActive() {
        return preferences.contains(KEY_PIN);
    }

    @Override
    public void start() {
        updateLastActiveTime();
    }

    @Override
    public void finish() {
        locked = false;
    }

    @Override
    public void resume() {
        enable();
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void resetLastInteraction() {
        preferences.edit().putLong(KEY_LAST_ACTIVE, System.currentTimeMillis()).apply();
    }

    @Override
    public void closeBackgroundSession() {
        locked = false;
    }

    @Override
    public void updateLastActiveTime() {
        locked = false;
        resetLastInteraction();
    }

    @Override
    public void reset() {
        locked = false;
        // With the timestamp gone, the read in isLockRequired defaults to 0, so idle equals the
        // current epoch time and the next resume locks while a PIN is stored.
        preferences.edit().remove(KEY_LAST_ACTIVE).apply();
    }

    @Override
    public void setPin(String pin) {
        preferences.edit().putString(KEY_PIN, Digester.hash(pin, HashAlgorithm.SHA256)).apply();
        // Stamping the time here keeps the next resume from locking at once.
        updateLastActiveTime();
    }

    @Override
    public boolean checkPin(String pin) {
        // With no stored PIN, every input fails.
        return isActive() && preferences.getString(KEY_PIN, "").equals(Digester.hash(pin, HashAlgorithm.SHA256));
    }

    @Override
    public void clearPin() {
        preferences.edit().remove(KEY_PIN).apply();
    }

    @Override
    public boolean isFingerprintEnabled() {
        return isActive();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public boolean isLockRequired(Activity activity) {
        // The lock screen itself never needs locking, so resuming it cannot start another one.
        if (!enabled || !isActive() || lockActivityClass.isInstance(activity)) {
            return false;
        }
        // Last active at 10:00 and resumed at 10:25 gives 25 minutes, which is at least 20, so the
        // screen locks.
        long idle = System.currentTimeMillis() - preferences.getLong(KEY_LAST_ACTIVE, 0L);
        return locked || idle >= timeoutMillis;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // While locked, a pause leaves the timestamp alone.
        if (!locked && !lockActivityClass.isInstance(activity)) {
            resetLastInteraction();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isLockRequired(activity)) {
            // Set before launching, so other screens resumed behind the lock screen keep requiring
            // it until the flag is cleared.
            locked = true;
            Intent intent = new Intent(activity, lockActivityClass);
            intent.putExtra(EXTRA_TYPE, TYPE_UNLOCK);
            activity.startActivity(intent);
        } else if (!lockActivityClass.isInstance(activity)) {
            resetLastInteraction();
        }
    }
}
