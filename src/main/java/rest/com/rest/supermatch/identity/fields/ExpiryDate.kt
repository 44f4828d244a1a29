/*
 * Describes a Medicare expiry-date form field whose value comes from a date picker rather than
 * typing. Tapping the field or its end icon calls showDatePicker. Validity, error text and value
 * checks are all handed to the injected validator, which defaults to RequiredRule. The
 * showValidation flag is mutable and is the only state the field changes itself: setFocused writes
 * it and isValidationEnabled reads it back.
 */
package rest.com.rest.supermatch.identity.fields

import android.content.Context
import android.text.InputType
import rest.com.rest.R
import rest.com.rest.supermatch.network.model.MedicareCardColor
import rest.com.rest.ui.widgets.DrawableTextInputItem
import rest.com.rest.ui.widgets.TouchTextInputItem
import rest.com.rest.util.validation.RequiredRule
import rest.com.rest.util.validation.Validator

data class ExpiryDate(
    private val color: MedicareCardColor?,
    private val showDatePicker: () -> Unit,
    override val input: String,
    override var showValidation: Boolean,
    private val validation: Validator = RequiredRule(),
    override val isEnabled: Boolean = true
) : KycDocumentFormInput(), TouchTextInputItem, DrawableTextInputItem, Validator {

    override val text: String
        get() = input

    override val isValidationEnabled: Boolean
        get() = showValidation

    /**
     * Because showValidation is a constructor var, setting it here also changes this instance's
     * equals and hashCode.
     */
    override fun setFocused(focused: Boolean) {
        showValidation = focused
    }

    override fun isValid(): Boolean = validation.isValid()

    override fun getErrorMessage(): String = validation.getErrorMessage()

    override fun validate(value: String): Boolean = validation.validate(value)

    /**
     * TYPE_NULL marks the content as not editable by keyboard, so no soft keyboard opens for this
     * field.
     */
    override val inputType: Int get() = InputType.TYPE_NULL

    /**
     * YELLOW and BLUE cards get the day-month-year placeholder; any other color, or a null color,
     * gets the month-year one.
     */
    override fun getPlaceholder(context: Context): String = when (color) {
        MedicareCardColor.YELLOW,
        MedicareCardColor.BLUE -> context.getString(R.string.medicare_expiry_dd_mm_yyyy_placeholder)
        else -> context.getString(R.string.medicare_expiry_mm_yyyy_placeholder)
    }

    override val hintRes: Int
        get() = R.string.expiry

    // The date comes from the picker; any text change only turns on validation display.
    override val onTextChanged: (String) -> Unit
        get() = { onEndIconClick.invoke() }

    /**
     * This lands in the same setFocused(true) call as a text change, so both paths only switch on
     * validation display and never touch input.
     */
    override val onEndIconClick: () -> Unit
        get() = { setFocused(true) }

    override val iconRes: Int
        get() = R.drawable.ic_chevron_blue_down

    /**
     * Every tap opens the picker and returns true, whatever the current value.
     */
    override fun onItemTapped(): Boolean {
        showDatePicker.invoke()
        return true
    }

    override fun onIconClicked() {
        showDatePicker.invoke()
    }
}
