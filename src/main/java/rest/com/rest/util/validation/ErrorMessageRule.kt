/*
 * Field validator holding one MinLengthRule of 9 characters. By default its message is the TFN
 * one, and getErrorMessage always returns that message.
 */
package rest.com.rest.util.validation

import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider

class ErrorMessageRule (@StringRes private val messageRes: Int = R.string.please_enter_valid_tfn,
                        private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()) :
    FieldValidator(arrayListOf<Validator>(MinLengthRule(9, messageRes, resourceUtil))) {
    override fun getErrorMessage(): String {
        return resourceUtil.getString(messageRes)
    }
}
