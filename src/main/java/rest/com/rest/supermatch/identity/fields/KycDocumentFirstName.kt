/*
 * Describes a first-name text field that accepts any Validator. It forwards isValid,
 * getErrorMessage and validate to that validator. Typed text and end-icon clicks go to the
 * onInputChanged and onSeen callbacks. showValidation is set by setFocused and read back as
 * isValidationEnabled.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.Validator

data class KycDocumentFirstName(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: Validator,
    override val isEnabled: Boolean = true,
) : KycDocumentFormInput(), Validator {

    override val text: String
        get() = input

    override val isValidationEnabled: Boolean
        get() = showValidation

    override fun setFocused(focused: Boolean) {
        showValidation = focused
    }

    override fun isValid(): Boolean = validation.isValid()

    override fun getErrorMessage(): String = validation.getErrorMessage()

    override fun validate(value: String): Boolean = validation.validate(value)

    /**
     * CAP_WORDS asks the keyboard to capitalise each word's first letter, so typing anne marie
     * starts as Anne Marie.
     */
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override fun getPlaceholder(context: Context): String =
        context.getString(R.string.first_name_placeholder)

    override val hintRes: Int
        get() = R.string.first_name_label

    /**
     * Both getters return the stored lambdas themselves, so every read yields the same function
     * instance.
     */
    override val onTextChanged: (String) -> Unit
        get() = onInputChanged

    override val onEndIconClick: () -> Unit
        get() = onSeen
}
