package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.Validator

data class KycMiddleNameField(
    private val input: String,
    private var showValidation: Boolean,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: Validator
) : TextInputItem(), Validator by validation {

    override fun getText(): String {
        return input
    }

    override fun isEnabled(): Boolean = true
    override fun isValidationEnabled(): Boolean = showValidation

    override fun setFocused(value: Boolean) {
        showValidation = value
    }

    override fun getPlaceholder(context: Context): String {
        return context.getString(R.string.middle_name_placeholder)
    }

    override val hintRes: Int
        get() = R.string.middle_name_optional

    override val inputType: Int
        get() = InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override fun toString(): String =
        "KycDocumentMiddleName(input=$input, showValidation=$showValidation, onInputChanged=$onInputChanged, onSeen=$onSeen, validation=$validation)"

}
