/*
 * Passes when the last validated value has at most maxLength characters. Spaces count, and the
 * limit itself passes.
 */
package rest.com.rest.util.validation

import androidx.annotation.StringRes
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider

class MaxLengthRule(
    private val maxLength: Int,
    @StringRes private val messageResId: Int,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : Validator {

    /**
     * Starts empty, so isValid passes before validate is ever called.
     */
    private var value: String = ""

    override fun isValid(): Boolean {
        return value.length <= maxLength
    }

    override fun getErrorMessage(): String {
        // The limit is formatted into the message, so the resource is expected to take one numeric
        // argument.
        return resourceUtil.getFormattedString(messageResId, maxLength)
    }

    override fun validate(value: String): Boolean {
        this.value = value
        return isValid()
    }
}
