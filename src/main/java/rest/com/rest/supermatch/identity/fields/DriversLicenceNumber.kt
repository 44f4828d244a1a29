/*
 * Describes the driver licence number field with a fixed hint, a text keyboard, a placeholder and
 * an info end icon, and hands validation to a DriverLicenceRules instance. Unlike the card number
 * field, none of its values depend on a state, and it is enabled by default.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.util.validation.DriverLicenceRules
import rest.com.rest.util.validation.Validator
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem

data class DriversLicenceNumber(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: DriverLicenceRules,
    private val showInfo: () -> Unit,
    override val isEnabled: Boolean = true
) :
    KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem, Validator {

    override val hintRes: Int
        get() = R.string.driver_licence_number
    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT

    override fun getPlaceholder(context: Context) = context.getString(R.string.drivers_licence_placeholder)

    override val iconRes: Int get() = R.drawable.ic_info

    /**
     * The icon tap only forwards to showInfo, and the field records nothing itself.
     */
    override fun onEndIconClick() {
        showInfo()
    }

    /**
     * isValid, getErrorMessage and validate all forward to the same rules object, so every result
     * comes from that object alone.
     */
    override fun isValid() = validation.isValid()

    override fun getErrorMessage() = validation.getErrorMessage()

    override fun validate(value: String) = validation.validate(value)
}
