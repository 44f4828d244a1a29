/*
 * Describes the Medicare individual reference number field as a data class carrying the current
 * input, the input-changed and seen callbacks, and a MaxDigitsRules object. All checking is
 * delegated: isValid, validate and getErrorMessage forward to that rules object, so whatever state
 * it keeps decides the result. The field asks for a numeric keyboard and shows an info icon at its
 * end, and a click on that icon runs the showInfo callback supplied by the caller.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType.TYPE_CLASS_NUMBER
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem
import rest.com.rest.util.validation.MaxDigitsRules
import rest.com.rest.util.validation.Validator

data class MedicareIndividualReferenceNumber(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: MaxDigitsRules,
    private val showInfo: () -> Unit,
    override val isEnabled: Boolean = true
) : KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem, Validator {

    override val inputType: Int get() {
        return TYPE_CLASS_NUMBER
    }

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_info

    override val hintRes: Int get() = R.string.medicare_individual_reference_number

    override fun getErrorMessage(): String = validation.getErrorMessage()

    override fun getPlaceholder(context: Context): String {
        return context.getString(R.string.medicare_reference_number_placeholder)
    }

    override fun onEndIconClick() {
        showInfo()
    }

    override fun isValid(): Boolean {
        return validation.isValid()
    }

    override fun validate(input: String): Boolean {
        return validation.validate(input)
    }
}
