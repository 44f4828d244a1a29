/*
 * Reports each outcome of a biometric authentication attempt to the app.
 */
package biometric

interface BiometricCallback {
    fun onNotAvailable()
    fun onSuccess()
    fun onError(errorCode: Int, errString: CharSequence?)
    fun onNegativeButton()
    fun onFailed()
    fun onHelp(helpCode: Int, helpString: CharSequence?)
}
