/*
 * Turns a SuperMatch error body and its HTTP status into a SuperMatchError subtype, checking the
 * body's error code before falling back to the status range.
 */
package rest.com.rest.supermatch.callback

import rest.com.rest.supermatch.error.ErrorWithCode
import rest.com.rest.supermatch.error.ErrorWithCodeThird
import rest.com.rest.supermatch.error.PinExpiredError
import rest.com.rest.supermatch.error.PinIncorrectError
import rest.com.rest.supermatch.error.ErrorWithCodeSecond
import rest.com.rest.supermatch.error.SuperMatchError
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponseModel

object SuperMatchErrorMapper {
    /**
     * Order matters: the OTP codes win at any status, so INVALID_OTP with status 500 still becomes
     * PinIncorrectError, while NO_MOBILE_NUMBER_RECORDED counts only at exactly 400.
     */
    fun toErrorCommand(errorModel: SuperMatchErrorResponseModel, status: Int): SuperMatchError = when {
        isInvalidOtp(errorModel) -> PinIncorrectError(errorModel, status)
        isOtpExpired(errorModel) -> PinExpiredError(errorModel, status)
        isNoMobileNumberError(
            errorModel,
            status
        ) -> ErrorWithCodeThird(errorModel, status)
        // For example, a 404 with an unknown code maps to ErrorWithCode. A 500 maps to
        // ErrorWithCodeSecond.
        isClientError(status) -> ErrorWithCode(errorModel, status)
        else -> ErrorWithCodeSecond(errorModel, status)
    }

    /**
     * until excludes the upper bound, so 499 matches and 500 does not.
     */
    private fun isClientError(status: Int) = status in 400 until 500

    /**
     * With any status other than 400, such as 422, this code falls through to ErrorWithCode.
     */
    private fun isNoMobileNumberError(errorModel: SuperMatchErrorResponseModel, status: Int) =
        status == 400 && errorModel.errorCode == "NO_MOBILE_NUMBER_RECORDED"

    private fun isOtpExpired(errorModel: SuperMatchErrorResponseModel) =
        errorModel.errorCode == "OTP_EXPIRED"

    private fun isInvalidOtp(errorModel: SuperMatchErrorResponseModel) =
        errorModel.errorCode == "INVALID_OTP"
}
