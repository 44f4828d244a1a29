/*
 * Describes the date-of-birth form field: validation starts hidden, the hint is date_of_birth, and
 * the keyboard is a date keyboard made by combining the datetime class with its date variation.
 */
package rest.com.rest.supermatch.identity.fields

import android.text.InputType.TYPE_CLASS_DATETIME
import android.text.InputType.TYPE_DATETIME_VARIATION_DATE
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.ui.widgets.FieldSpec

data class DateOfBirth(override val input: String, override val isEnabled: Boolean = true) :
    KycDocumentFormInput(), FieldSpec {

    override var showValidation: Boolean = false

    override val hintRes: Int get() = R.string.date_of_birth

    override val inputType: Int get() {
        return TYPE_CLASS_DATETIME or TYPE_DATETIME_VARIATION_DATE
    }

}
