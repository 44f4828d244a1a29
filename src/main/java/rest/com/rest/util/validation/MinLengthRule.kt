/*
 * Passes when the last validated value has at least minLength characters. Spaces count, and the
 * value is not trimmed.
 */
package rest.com.rest.util.validation

import androidx.annotation.StringRes
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider

class MinLengthRule(
    private val minLength: Int,
    @StringRes private val messageResId: Int,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : Validator {

    /**
     * Starts empty, so isValid fails before validate is called whenever minLength is above zero.
     */
    private var value: String = ""

    override fun isValid(): Boolean {
        return value.length >= minLength
    }

    override fun getErrorMessage(): String {
        // The minimum is formatted into the message, so the resource is expected to take one
        // numeric argument.
        return resourceUtil.getFormattedString(messageResId, minLength)
    }

    override fun validate(value: String): Boolean {
        this.value = value
        return isValid()
    }
}
