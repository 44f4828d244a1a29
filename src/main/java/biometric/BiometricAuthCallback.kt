/*
 * Forwards each platform BiometricPrompt authentication event to the wrapped BiometricCallback,
 * calling the superclass handler first. The class is limited to API 28 (P) and up, where
 * BiometricPrompt exists.
 */
package biometric

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
class BiometricAuthCallback(private val callback: BiometricCallback) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        super.onAuthenticationError(errorCode, errString)
        callback.onError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        callback.onFailed()
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        super.onAuthenticationHelp(helpCode, helpString)
        callback.onHelp(helpCode, helpString)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
        super.onAuthenticationSucceeded(result)
        // The AuthenticationResult is dropped, so listeners learn only that authentication
        // succeeded and never receive its crypto object.
        callback.onSuccess()
    }
}
