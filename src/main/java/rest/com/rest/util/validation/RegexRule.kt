/*
 * Passes when the whole last validated value matches regex. When the rule is not required, a blank
 * value passes without a match.
 */
package rest.com.rest.util.validation

import androidx.annotation.StringRes
import java.util.regex.Pattern
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider

class RegexRule(
    private val regex: String,
    @StringRes private val messageResId: Int,
    private val required: Boolean = true,
    private val resourceUtil: StringProvider = ServiceLocator.getStringProvider()
) : Validator {

    private var value: String = ""

    /**
     * Compiled once per instance, on its first use; a bad pattern throws PatternSyntaxException at
     * that point.
     */
    private val pattern: Pattern by lazy {
        Pattern.compile(regex)
    }

    /**
     * Text that is only whitespace also counts as blank here.
     */
    override fun isValid(): Boolean = if (!required && value.isBlank()) {
        true
    } else {
        // matches() needs the entire value to fit the pattern, not just a part of it.
        pattern.matcher(value).matches()
    }

    override fun getErrorMessage(): String {
        return resourceUtil.getString(messageResId)
    }

    override fun validate(value: String): Boolean {
        this.value = value
        return isValid()
    }
}
