/*
 * Read-only row showing a string-resource title and a text value, with isNew defaulting to false.
 * Its layout id matches DataAdapter's DataItemViewHolder case.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import rest.com.rest.R

data class DataItem(
    @StringRes val title: Int,
    val value: String,
    val isNew: Boolean = false
) : EditInvestmentDataItem() {

    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_edit_investment_data
    }

    override val layoutId: Int get() = R.layout.item_edit_investment_data
}
