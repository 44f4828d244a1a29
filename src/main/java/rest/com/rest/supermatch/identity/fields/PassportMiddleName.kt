/*
 * Describes a middle-name text field for a passport form, with validation delegated to a
 * LettersRules instance. Typed text and end-icon clicks are passed unchanged to the onInputChanged
 * and onSeen callbacks.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.LettersRules
import rest.com.rest.util.validation.Validator

data class PassportMiddleName(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: LettersRules,
    override val isEnabled: Boolean = true,
) : KycDocumentFormInput(), Validator {

    override val text: String
        get() = input

    override val isValidationEnabled: Boolean
        get() = showValidation

    /**
     * Only showValidation changes here. Because input is a val, new text reaches the form as a new
     * instance rather than by mutation.
     */
    override fun setFocused(focused: Boolean) {
        showValidation = focused
    }

    override fun isValid(): Boolean = validation.isValid()

    override fun getErrorMessage(): String = validation.getErrorMessage()

    /**
     * Changing which characters are accepted belongs in LettersRules, since this field adds no
     * checks of its own.
     */
    override fun validate(value: String): Boolean = validation.validate(value)

    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override fun getPlaceholder(context: Context): String =
        context.getString(R.string.middle_name_placeholder)

    override val hintRes: Int
        get() = R.string.middle_name_optional

    override val onTextChanged: (String) -> Unit
        get() = onInputChanged

    override val onEndIconClick: () -> Unit
        get() = onSeen
}
