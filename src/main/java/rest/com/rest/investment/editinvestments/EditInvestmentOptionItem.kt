/*
 * Row model for one investment option, holding its header details, its info and delete actions,
 * and its grid of data cells.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class EditInvestmentOptionItem(
    val id: String,
    val title: String,
    val iconUrl: String?,
    val colorHash: String,
    val info: () -> Unit = {},
    val delete: () -> Unit = {},
    val data: List<EditInvestmentDataItem>
) : EditInvestmentItem() {
    // A const in the companion lets the layout id be read without an instance.
    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_edit_investment_option
    }

    override val layoutId: Int
        get() = Companion.layoutId
}
