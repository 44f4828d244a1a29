/*
 * Carries header and body text for the process, profile and fees sections; expanded is a var that
 * ImportantViewHolder reads to show or hide them.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class ImportantItem(
    val processHeader: String,
    val processBody: String,
    val profileHeader: String,
    val profileBody: String,
    val feesHeader: String,
    val feesBody: String,
    var expanded: Boolean = false) : EditInvestmentItem() {
    override val layoutId: Int get() = Companion.layoutId
    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_edit_investment_important
    }
}
