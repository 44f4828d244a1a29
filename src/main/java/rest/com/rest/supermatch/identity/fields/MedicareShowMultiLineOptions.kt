/*
 * A clickable form row holding one callback and drawn from a fixed layout.
 */
package rest.com.rest.supermatch.identity.fields

import rest.com.rest.R

data class MedicareShowMultiLineOptions(val onClick: () -> Unit) : KycFormItem() {
    override val layoutRes get() = R.layout.item_medicare_show_multiline

    companion object
}
