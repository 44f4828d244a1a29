/*
 * Describes the optional middle-name field of the identity form, with its value, change and seen
 * callbacks, a placeholder and hint from string resources, and validation display tied to focus.
 * It implements Validator by delegating to the supplied validation object, and it is always
 * editable.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.Validator

data class KycMiddleNameField(
    override val input: String,
    override var showValidation: Boolean,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: Validator
) : KycDocumentFormInput(), Validator by validation {

    override val text: String get() {
        return input
    }

    override val isEnabled: Boolean get() = true
    override val isValidationEnabled: Boolean get() = showValidation

    override fun setFocused(value: Boolean) {
        showValidation = value
    }

    override fun getPlaceholder(context: Context): String {
        return context.getString(R.string.middle_name_placeholder)
    }

    override val hintRes: Int
        get() = R.string.middle_name_optional

    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override fun toString(): String =
        "KycDocumentMiddleName(input=$input, showValidation=$showValidation, onInputChanged=$onInputChanged, onSeen=$onSeen, validation=$validation)"

}
