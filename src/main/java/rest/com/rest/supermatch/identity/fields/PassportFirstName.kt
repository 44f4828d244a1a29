/*
 * Describes the passport first name field: a text keyboard with word capitalisation, a fixed hint
 * and placeholder, and validation forwarded to RequiredLettersRules. It implements only Validator
 * beyond its base class, so it has no end icon or touch handling.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.RequiredLettersRules
import rest.com.rest.util.validation.Validator

data class PassportFirstName(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: RequiredLettersRules,
    override val isEnabled: Boolean = true
) :
    KycDocumentFormInput(), Validator {

    override val hintRes: Int
        get() = R.string.first_name_label

    /**
     * CAP_WORDS asks the keyboard to capitalise the first letter of each word.
     */
    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override fun getPlaceholder(context: Context) = context.getString(R.string.first_name_placeholder)

    override fun isValid() = validation.isValid()

    override fun getErrorMessage() = validation.getErrorMessage()

    override fun validate(value: String) = validation.validate(value)
}
