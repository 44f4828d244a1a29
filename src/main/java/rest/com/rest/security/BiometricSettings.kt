/*
 * Contract between the biometric settings toggle screen and its presenter: enabled state, prompt
 * callback and visibility mapping.
 */
package rest.com.rest.security

import biometric.BiometricCallback

interface BiometricSettings {
    fun setBiometricEnabled(enabled: Boolean)
    fun getAuthCallback(): BiometricCallback
    fun isBiometricEnabled(): Boolean
    fun getVisibility(visibility: Boolean): Int

    interface BiometricSettingsView {
        fun showBiometricPrompt()
        fun setToggleChecked(isChecked: Boolean)
    }
}
