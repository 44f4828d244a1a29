/*
 * Fails on a value that is empty or only whitespace and reports the message resource, which by
 * default is the "field cannot be empty" text.
 */
package rest.com.rest.util.validation

import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider

class RequiredRule(
    @StringRes private val messageResId: Int = R.string.field_cannot_be_empty,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : Validator {

    /**
     * Starts empty, so isValid fails until validate stores some non-blank text.
     */
    private var value: String = ""

    override fun isValid(): Boolean {
        return value.isNotBlank()
    }

    override fun getErrorMessage(): String {
        return resourceUtil.getString(messageResId)
    }

    override fun validate(value: String): Boolean {
        this.value = value
        return isValid()
    }
}
