/*
 * Describes the driver licence card number field of a document form. Its keyboard type,
 * placeholder and end icon all change with the selected state. Validity checks go straight to the
 * injected FieldValidator, and tapping the end icon runs the owner's showInfo callback.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.model.State
import rest.com.rest.util.validation.FieldValidator
import rest.com.rest.util.validation.Validator
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem

data class DriversLicenceCardNumber(
    override val input: String,
    override var showValidation: Boolean = false,
    override val onInputChanged: (String) -> Unit,
    override val onSeen: () -> Unit,
    private val validation: FieldValidator,
    private val showInfo: () -> Unit,
    private var state: State?,
    override var isEnabled: Boolean
) :
    KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem, Validator {

    override val hintRes: Int
        get() = R.string.driver_licence_card_number

    override val inputType: Int
        get() =  when (state) {
            State.NSW,
            State.NT ->
                InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }

    /**
     * A null state is treated like a listed state, so the normal placeholder shows before a state
     * is chosen. Any unlisted state shows the not-required text instead.
     */
    override fun getPlaceholder(context: Context) = if(state == null || isSpecialState()) {
        context.getString(R.string.drivers_licence_placeholder)
    } else {
        context.getString(R.string.driver_licence_not_required)
    }

    /**
     * Follows the same rule as the placeholder: null or listed states get the info icon, and
     * others return 0, which is not a valid resource id.
     */
    override val iconRes: Int get() = if(isSpecialState() || state == null) {
        R.drawable.ic_info
    } else {
        0
    }

    override fun onEndIconClick() {
        showInfo()
    }

    override fun isValid() = validation.isValid()

    override fun getErrorMessage() = validation.getErrorMessage()

    override fun validate(value: String) = validation.validate(value)

    // States whose driver licences carry a card number.
    private fun isSpecialState() = when(state) {
        State.NSW,
        State.ACT,
        State.SA,
        State.TAS,
        State.WA,
        State.NT -> true
        else -> false
    }
}
