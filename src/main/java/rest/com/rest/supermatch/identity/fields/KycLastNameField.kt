/*
 * Describes the last-name field of the identity form: its typed value, whether it can be edited, a
 * hint resource and word-capitalised text input, with validation shown only while focused.
 */
package rest.com.rest.supermatch.identity.fields

import android.text.InputType
import rest.com.rest.R
import rest.com.rest.ui.widgets.FieldSpec

data class KycLastNameField(
    override val input: String,
    private val enabled: Boolean = true
) : KycDocumentFormInput(), FieldSpec {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * with validation hidden.
     */
    override var showValidation: Boolean = false

    override val text: String get() {
        return input
    }

    override val isEnabled: Boolean get() = enabled

    override val isValidationEnabled: Boolean get() = showValidation

    override fun setFocused(value: Boolean) {
        showValidation = value
    }

    override val hintRes: Int
        get() {
            return R.string.last_name_label
        }

    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

    override fun toString(): String = "KycDocumentLastName(input=$input, isEnabled=$enabled)"
}
