package rest.com.rest.login

interface PinCodeTracking {

    /**
     * Tracks the given value with the analytics tracker.
     */
    fun trackPinValue(value: String)

    /**
     * Tracks the forget pin cancel CTA.
     */
    fun trackForgetPinCancel()

    /**
     * Tracks the forget pin confirm CTA.
     */
    fun trackForgetPinConfirm()

    /**
     * Tracks the registration complete CTA on the login screen.
     */
    fun trackRegistrationComplete()

    /**
     * Tracks the forget pin CTA on the login screen.
     */
    fun trackForgetPin()
}
