/*
 * Contract for submitting a parsed numeric one-time code and requesting a resend.
 */
package rest.com.rest.supermatch.otp

interface OtpViewModel {

    fun submitCode(pin: Int)

    fun resendCode()

}
