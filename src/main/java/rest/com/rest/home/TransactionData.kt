/*
 * Nested card row holding preformatted date and amount strings, drawn with the contribution
 * layout.
 */
package rest.com.rest.home

import rest.com.rest.R

data class TransactionData(
    val date: String,
    val amount: String,
) : LayoutItem() {
    override val layoutRes: Int
        get() = R.layout.item_dashboard_card_contribution


    companion object {}
}
