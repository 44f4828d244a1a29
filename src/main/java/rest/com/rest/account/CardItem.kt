/*
 * Data for the member card row, drawn with the item_account_card layout.
 */
package rest.com.rest.account

import androidx.annotation.StringRes
import rest.com.rest.R

data class CardItem(
    val name: String,
    val memberNumber: String,
    @StringRes val usiSpinRes: Int
) : AccountItem() {
    override val layoutId = R.layout.item_account_card
}
