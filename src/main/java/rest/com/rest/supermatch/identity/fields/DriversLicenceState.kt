/*
 * Describes the licence state field as a picker rather than a free-text input. Tapping the field
 * or its chevron icon opens the picker through showStatePicker, and typing only reports the field
 * as seen. Checks on the chosen value are forwarded to the injected Validator.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.Validator
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem

data class DriversLicenceState(
    override val input: String,
    override val onSeen: () -> Unit,
    override var showValidation: Boolean = false,
    private val validation: Validator,
    private val showStatePicker: () -> Unit,
    override val isEnabled: Boolean = true
) :
    KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem, Validator {

    override val hintRes: Int
        get() = R.string.state

    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT

    override val iconRes: Int get() = R.drawable.ic_chevron_blue_down

    // Typing only marks the field as seen.
    override val onInputChanged: (String) -> Unit
        get() = { onSeen() }

    override fun getPlaceholder(context: Context) = context.getString(R.string.state_placeholder)

    /**
     * Always returns true once the picker has been opened, so every tap on the field is reported
     * as handled.
     */
    override fun onItemTapped(): Boolean {
        showStatePicker()
        return true
    }

    override fun onEndIconClick() {
        showStatePicker()
    }

    /**
     * isValid, getErrorMessage and validate all pass through unchanged to validation, so this
     * field adds no rules of its own.
     */
    override fun isValid(): Boolean {
        return validation.isValid()
    }

    override fun getErrorMessage(): String {
        return validation.getErrorMessage()
    }

    override fun validate(value: String): Boolean {
        return validation.validate(value)
    }
}
