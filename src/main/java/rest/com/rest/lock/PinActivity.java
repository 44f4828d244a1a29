package rest.com.rest.lock;

import java.util.ArrayList;
import java.util.List;

import rest.com.rest.activities.BaseActivity;
import rest.com.rest.lock.callback.ActivityLifecycleListener;

/**
 * Base of every screen behind the PIN lock: each pause and resume is passed to the registered
 * lock session, which shows the lock screen when it is needed.
 */
public class PinActivity extends BaseActivity {

    private static final List<ActivityLifecycleListener> listeners = new ArrayList<>();

    public static boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public static void setListener(ActivityLifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void clearListeners() {
        listeners.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        for (ActivityLifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityPaused(this);
        }
        super.onPause();
    }
}
