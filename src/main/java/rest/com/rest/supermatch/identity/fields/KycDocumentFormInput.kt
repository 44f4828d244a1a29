package rest.com.rest.supermatch.identity.fields

import rest.com.rest.R
import rest.com.rest.widgets.TextInputItem

/**
 * Every text input item uses the same layout, so all of them are bound by TextInputViewHolder.
 */
internal sealed class KycDocumentFormInput : KycFormItem(), TextInputItem {
    override val layoutRes: Int
        get() = R.layout.item_text_input_layout

    companion object
}
