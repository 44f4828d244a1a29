/*
 * Describes a reusable name line for the Medicare form whose label and placeholder come from
 * string resources passed in, so one class serves several lines. It asks for a text keyboard that
 * capitalises each word. Validity, checking of new input and the error text are all left to the
 * MaxLengthNameCharacterRules object it holds. Unlike the Medicare number fields, it has no end
 * icon and showValidation has no default.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS
import androidx.annotation.StringRes
import rest.com.rest.util.validation.MaxLengthNameCharacterRules
import rest.com.rest.util.validation.Validator

data class MedicareOptionalNameLine(
    @StringRes private val labelRes: Int,
    @StringRes private val placeholderRes: Int,
    override val input: String,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    override var showValidation: Boolean,
    private val validation: MaxLengthNameCharacterRules,
    override val isEnabled: Boolean = true,
) : KycDocumentFormInput(), Validator {
    override val hintRes: Int get() = labelRes

    override fun getPlaceholder(context: Context): String {
        return context.getString(placeholderRes)
    }

    override val inputType: Int get() = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_WORDS

    override fun getErrorMessage(): String = validation.getErrorMessage()

    override fun isValid(): Boolean {
        return validation.isValid()
    }

    override fun validate(input: String): Boolean {
        return validation.validate(input)
    }
}
