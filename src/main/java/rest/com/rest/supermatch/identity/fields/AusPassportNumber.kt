package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.PassportNumberRules
import rest.com.rest.util.validation.Validator

data class AusPassportNumber(
    private val input: String,
    private var showValidation: Boolean = false,
    private val onInputChanged: (String) -> Unit,
    private val onSeen: () -> Unit,
    private val validation: PassportNumberRules,
    override val isEnabled: Boolean = true
) : TextInputItem(), Validator {

    override fun getText(): String = input

    override fun getInputType(): Int = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    override fun getHintRes(): Int = R.string.passport_number

    override fun getPlaceholder(context: Context): String =
        context.getString(R.string.passport_number_placeholder)

    override fun isValidationEnabled(): Boolean = showValidation

    /**
     * Errors show only while the field has focus. Losing focus hides them again.
     */
    override fun setFocused(focused: Boolean) {
        showValidation = focused
    }

    override fun getOnTextChanged(): (String) -> Unit = onInputChanged

    /**
     * Reads the rules' own state, not input. validate checks a given value.
     */
    override fun isValid(): Boolean = validation.isValid()

    override fun getErrorMessage(): String = validation.getErrorMessage()

    /**
     * The end icon click runs onSeen.
     */
    override fun getOnEndIconClick(): (() -> Unit) = onSeen

    override fun validate(value: String): Boolean = validation.validate(value)
}
