/*
 * Keeps the biometric login preference in step with a settings toggle. Turning it off is saved at
 * once, while turning it on only shows the prompt. The stored flag becomes true only when the
 * callback from getAuthCallback reports success.
 */
package rest.com.rest.security

import android.view.View
import androidx.annotation.VisibleForTesting
import biometric.BiometricCallback
import rest.com.rest.api.PreferenceStore
import rest.com.rest.security.BiometricSettings.BiometricSettingsView

class BiometricSettingsPresenter(private val view: BiometricSettingsView,
                                 private val sharedPreferenceManager: PreferenceStore) : BiometricSettings {

    // Any outcome other than success switches the toggle back off
    private val authCallback = object : BiometricCallback {
        override fun onError(errorCode: Int, errString: CharSequence?) {
            revertToggle()
        }

        override fun onSuccess() {
            persistEnabled(true)
        }

        override fun onHelp(helpCode: Int, helpString: CharSequence?) {}
        override fun onNotAvailable() { revertToggle() }
        override fun onFailed() { revertToggle() }
        override fun onNegativeButton() { revertToggle() }
    }

    private fun revertToggle() = view.setToggleChecked(false)

    override fun setBiometricEnabled(enabled: Boolean) {
        // Calls that match the stored value are ignored; for example, passing true when already
        // enabled does not show the prompt again.
        if (isBiometricEnabled() == enabled) {
            return
        }

        if (enabled) {
            view.showBiometricPrompt()
        } else {
            persistEnabled(false)
        }
    }

    override fun getAuthCallback(): BiometricCallback = authCallback

    /**
     * Reads the same key that persistEnabled writes, passing true as the second argument.
     */
    override fun isBiometricEnabled(): Boolean = sharedPreferenceManager.getFlag("BIOMETRIC_ENABLED", true)

    @VisibleForTesting
    fun persistEnabled(enabled: Boolean) {
        sharedPreferenceManager.putBoolean("BIOMETRIC_ENABLED", enabled)
    }

    /**
     * Maps true to VISIBLE and false to GONE, never to INVISIBLE.
     */
    override fun getVisibility(visibility: Boolean): Int = if (visibility) View.VISIBLE else View.GONE
}
