/*
 * Shared runtime permission requester. Each request takes the next code from 4100 upward and parks
 * its callback under that code. The activity must forward onRequestPermissionsResult here, so that
 * the matching callback runs once and is then dropped.
 */
package rest.com.rest.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission requests: each request gets its own request code, and the activity's
 * onRequestPermissionsResult hands the result back here to reach that request's callback.
 */
class PermissionHelper private constructor() {

    private val callbacks = mutableMapOf<Int, (Int, Array<out String>, IntArray) -> Unit>()
    private var nextRequestCode = FIRST_REQUEST_CODE

    fun hasAllPermissions(activity: Activity, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(
        activity: Activity,
        callback: (Int, Array<out String>, IntArray) -> Unit,
        vararg permissions: String
    ) {
        // Codes run 4100, 4101 and so on for the life of the shared instance, so two pending
        // requests reach different callbacks.
        val requestCode = nextRequestCode++
        callbacks[requestCode] = callback
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // An unknown or already answered code finds no callback and is ignored; null permission
        // names reach the callback as empty strings.
        callbacks.remove(requestCode)?.invoke(requestCode, permissions.map { it ?: "" }.toTypedArray(), grantResults)
    }

    companion object {
        private const val FIRST_REQUEST_CODE = 4100
        private val instance = PermissionHelper()

        @JvmStatic
        fun getInstance(): PermissionHelper = instance
    }
}
