/*
 * Gathers the checks that decide whether biometric authentication can run: platform version,
 * runtime permission, and the state reported by the androidx BiometricManager.
 */
package biometric

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat

object BiometricUtils {

    fun isBiometricAvailable(context: Context): Boolean {
        val biometricResult = BiometricManager.from(context)
        // True only when canAuthenticate reports BIOMETRIC_SUCCESS, so hardware that is present
        // but has nothing enrolled returns false here.
        return biometricResult.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isAtLeastM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isAtLeastP(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun hasBiometricHardware(context: Context): Boolean {
        val biometricResult = BiometricManager.from(context)
        // Any result other than BIOMETRIC_ERROR_NO_HARDWARE counts as having hardware, so
        // NONE_ENROLLED or HW_UNAVAILABLE still return true.
        return biometricResult.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun hasBiometricPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED
        }
    }
}
