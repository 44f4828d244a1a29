/*
 * Row holding styled description text; toString names it AccountDescriptionItem, and null text
 * leaves the row empty.
 */
package rest.com.rest.account

import android.text.Spanned
import rest.com.rest.R

data class DescriptionItem(
        val valueString: Spanned? = null
) : AccountItem() {
    override val layoutId = R.layout.item_account_description

    override fun toString(): String = "AccountDescriptionItem(valueString=$valueString)"
}
