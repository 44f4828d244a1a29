package rest.com.rest.supermatch.identity.fields

import rest.com.rest.R
import rest.com.rest.widgets.TextInputItem

/**
 * Every text input item uses the same layout, so all of them are bound by TextInputViewHolder.
 * A field built from its form's data gives its value (input), whether to show its error
 * (showValidation) and its callbacks; the row reads them through TextInputItem.
 */
sealed class KycDocumentFormInput : KycFormItem(), TextInputItem {
    override val layoutRes: Int
        get() = R.layout.item_text_input_layout

    open val input: String = ""

    open var showValidation: Boolean = false

    open val onInputChanged: (String) -> Unit = {}

    open val onSeen: () -> Unit = {}

    override val text: String
        get() = input

    override val isValidationEnabled: Boolean
        get() = showValidation

    override val onTextChanged: (String) -> Unit
        get() = onInputChanged

    override val onEndIconClick: () -> Unit
        get() = onSeen

    companion object
}
