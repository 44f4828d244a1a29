/*
 * Describes a foreign passport number text field. Typed text and end-icon clicks go straight to
 * the onInputChanged and onSeen callbacks. Validity and error text come from an
 * AlphanumericLength8To14Rules instance.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.AlphanumericLength8To14Rules
import rest.com.rest.util.validation.Validator

data class ForeignPassportNumber(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validationRule: AlphanumericLength8To14Rules,
    override val isEnabled: Boolean = true,
) : KycDocumentFormInput(), Validator {

    override val text: String
        get() = input

    override val isValidationEnabled: Boolean
        get() = showValidation

    /**
     * Focus only toggles showValidation, which isValidationEnabled returns. Being a constructor
     * var, it also changes equals and hashCode.
     */
    override fun setFocused(focused: Boolean) {
        showValidation = focused
    }

    /**
     * isValid and getErrorMessage pass no argument, so their answers come from the rule's own
     * state; only validate checks a given value.
     */
    override fun isValid(): Boolean = validationRule.isValid()

    override fun getErrorMessage(): String = validationRule.getErrorMessage()

    override fun validate(value: String): Boolean = validationRule.validate(value)

    /**
     * Bitwise or packs the text class and the all-caps flag into one inputType value.
     */
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    override fun getPlaceholder(context: Context): String =
        context.getString(R.string.passport_number_placeholder)

    override val hintRes: Int
        get() = R.string.passport_number

    override val onTextChanged: (String) -> Unit
        get() = onInputChanged

    override val onEndIconClick: () -> Unit
        get() = onSeen
}
