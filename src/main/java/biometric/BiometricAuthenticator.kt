package biometric

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.annotation.RequiresPermission

/**
 * Built only through Builder. Values left unset there stay null.
 */
class BiometricAuthenticator private constructor(builder: Builder) :
    BiometricManagerV23() {

    class Builder(val context: Context) {
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var negativeButtonText: String? = null

        /**
         * A title for the prompt.
         * @param title String value.
         */
        fun withTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * A subtitle for the prompt.
         * @param subtitle String value.
         */
        fun withSubtitle(subtitle: String): Builder {
            this.subtitle = subtitle
            return this
        }

        /**
         * Optional descriptive text that appears on the authentication dialog below the subtitle.
         * @param description String value.
         */
        fun withDescription(description: String): Builder {
            this.description = description
            return this
        }

        /**
         * Sets the text for the negative button choice.
         * @param negativeButtonText String value.
         */
        fun withNegativeButtonText(negativeButtonText: String): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun build(): BiometricAuthenticator {
            return BiometricAuthenticator(this)
        }
    }

    /**
     * Replaced for every prompt this instance shows, since a CancellationSignal cannot be reset
     * once canceled.
     */
    private var cancellationSignal = CancellationSignal()

    init {
        setContext(builder.context)
        setTitle(builder.title)
        setSubtitle(builder.subtitle)
        setDescription(builder.description)
        setNegativeButtonText(builder.negativeButtonText)
    }
    /**
     * Authenticate user, call the callback
     * with [BiometricCallback.onSuccess] if user
     * is authenticated or [BiometricCallback.onFailed]
     * if user authentication fails or [BiometricCallback.onError]
     * and [BiometricCallback.onNotAvailable]
     *
     * @param biometricCallback callback for methods after authentication
     */
    fun authenticate(biometricCallback: BiometricCallback) {
        // Description and negative button text must be set. The device must also be API 23+,
        // permitted, have hardware and an enrolled biometric. Otherwise only onNotAvailable is
        // called.
        if (getDescription() == null || getNegativeButtonText() == null || !BiometricUtils.isAtLeastM() ||
            !BiometricUtils.hasBiometricPermission(getContext()) ||
            !BiometricUtils.hasBiometricHardware(getContext()) || !BiometricUtils.isBiometricAvailable(getContext())
        ) {
            biometricCallback.onNotAvailable()
            return
        }
        startAuthentication(biometricCallback)
    }

    /**
     * Only reached after authenticate() has confirmed API 23 or higher.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun startAuthentication(biometricCallback: BiometricCallback) {
        // API 28+ uses the platform BiometricPrompt. API 23 to 27 takes the fingerprint dialog
        // path.
        if (BiometricUtils.isAtLeastP()) {
            showBiometricPrompt(biometricCallback)
        } else {
            showFingerprintDialog(biometricCallback)
        }
    }

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    @TargetApi(Build.VERSION_CODES.P)
    private fun showBiometricPrompt(biometricCallback: BiometricCallback) {
        // Prompt events and the negative button run on the main executor, so every
        // BiometricCallback method is invoked on the main thread.
        cancellationSignal = CancellationSignal()
        BiometricPrompt.Builder(getContext())
            .setTitle(getTitle().toString())
            .setSubtitle(getSubtitle())
            .setDescription(getDescription().toString())
            .setNegativeButton(getNegativeButtonText().toString(), getContext().mainExecutor)
            { _, _ ->
                biometricCallback.onNegativeButton()
            }.build()
            .authenticate(cancellationSignal, getContext().mainExecutor, BiometricAuthCallback(biometricCallback))
    }

    fun cancelAuthentication() {
        // Cancels the signal for the same path startAuthentication chose. The isCanceled checks
        // make repeated calls no-ops.
        if (BiometricUtils.isAtLeastP()) {
            if (!cancellationSignal.isCanceled) {
                cancellationSignal.cancel()
            }
        } else if (!getFingerprintCancellationSignal().isCanceled) {
            getFingerprintCancellationSignal().cancel()
        }
    }

    companion object {
        /**
         * Check if the device's biometric sensor is available on the device and the app is permitted to use it.
         *
         * @param context Provides an interface to access Global Information of the environment.
         * @return `true` if both biometric hardware and system permissions are available; otherwise, `false`.
         */
        fun isAvailable(context: Context): Boolean {
            // Same device checks as authenticate(), but without requiring description or negative
            // button text.
            return (BiometricUtils.isAtLeastM() && BiometricUtils.hasBiometricPermission(context) &&
                    BiometricUtils.hasBiometricHardware(context) && BiometricUtils.isBiometricAvailable(context))
        }
    }
}
