/*
 * Guards a one-time runtime permission prompt behind a stored flag. The flag is set from the
 * request's result callback, not when the prompt is shown, so a call made before that callback
 * runs can request again.
 */
package rest.com.rest.util

import android.Manifest
import android.app.Activity
import android.os.Build
import rest.com.rest.api.PreferenceStore

object NotificationPermissionHelper {
    private val permissionHelper = PermissionHelper.getInstance()
    private val preferences = PreferenceStore.getInstance()

    private fun onPermissionResult(key: String,
                                   requestCode: Int,
                                   permissions: Array<out String>,
                                   grantResults: IntArray) {
        // Sets the flag whatever the grant results are, so a denied request is not repeated.
        preferences.putBoolean(key, true)
    }

    // asks for POST_NOTIFICATIONS once on Android 13 and later
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val requested = preferences.getFlag("NOTIFICATION_PERMISSION_REQUESTED", false)

        // A permission that is already held, or a request that has already been made, skips the
        // prompt.
        if (!permissionHelper.hasAllPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)
            && !requested) {
            permissionHelper.requestPermissions(
                activity,
                { requestCode, permissions, grantResults ->
                    onPermissionResult("NOTIFICATION_PERMISSION_REQUESTED",
                        requestCode, permissions, grantResults)
                },
                Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
