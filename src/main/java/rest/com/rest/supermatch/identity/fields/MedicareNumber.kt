/*
 * Describes the Medicare number field, wired like the individual reference number field but with
 * MedicareNumberRule as its validator and its own hint and placeholder strings. It asks for a
 * numeric keyboard, and its end info icon runs showInfo.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType.TYPE_CLASS_NUMBER
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem
import rest.com.rest.util.validation.MedicareNumberRule
import rest.com.rest.util.validation.Validator

/**
 * Because showValidation is a constructor property here, it takes part in equals, hashCode and
 * copy, unlike in DateOfBirth where it is declared in the body.
 */
data class MedicareNumber(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: MedicareNumberRule,
    private val showInfo: () -> Unit,
    override val isEnabled: Boolean = true
) : KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem, Validator {

    override val inputType: Int get() {
        return TYPE_CLASS_NUMBER
    }

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_info

    override val hintRes: Int get() = R.string.medicare_number

    override fun getPlaceholder(context: Context): String {
        return context.getString(R.string.medicare_placeholder)
    }

    override fun getErrorMessage(): String = validation.getErrorMessage()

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
