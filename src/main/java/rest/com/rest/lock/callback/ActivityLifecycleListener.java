package rest.com.rest.lock.callback;

import android.app.Activity;

/**
 * {@link ActivityLifecycleListener} has callback methods for onPause and onResume.
 */
public interface ActivityLifecycleListener {
    public void onActivityPaused(final Activity activity);

    public void onActivityResumed(final Activity activity);
}
