/*
 * A full-name text field for Medicare details. It capitalizes each word, forwards edits and
 * end-icon clicks to the given callbacks, and leaves validity and error text to the supplied
 * NameCharacterRules. Validation is shown only while the field has focus, because setFocused
 * stores the flag that isValidationEnabled returns.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.NameCharacterRules
import rest.com.rest.util.validation.Validator

data class MedicareFullName(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: NameCharacterRules,
    override val isEnabled: Boolean = true
) : KycDocumentFormInput(), Validator {

    override val text: String get() = input

    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override val hintRes: Int get() = R.string.medicare_full_name_label

    override fun getPlaceholder(context: Context): String =
        context.getString(R.string.full_name_placeholder)

    override val isValidationEnabled: Boolean get() = showValidation

    /**
     * Because showValidation is part of the data class constructor, toggling focus changes
     * equality with otherwise identical copies.
     */
    override fun setFocused(focused: Boolean) {
        showValidation = focused
    }

    override val onTextChanged: (String) -> Unit get() = onInputChanged

    /**
     * Reports the rules object's current state rather than checking a value passed in; validate
     * does the latter.
     */
    override fun isValid(): Boolean = validation.isValid()

    override fun getErrorMessage(): String = validation.getErrorMessage()

    override val onEndIconClick:(() -> Unit) get() = onSeen

    override fun validate(value: String): Boolean = validation.validate(value)
}
