/*
 * Holds the advice card's four formatted texts, each of which may be null, and names the advice
 * layout to inflate for it.
 */
package rest.com.rest.investment.investments

import android.text.Spanned

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class AdviceItem(
    val title: Spanned?,
    val description: Spanned?,
    val action: Spanned?,
    val call: Spanned?
) : ManageInvestmentAdapterItem() {

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_investment_advice
    }

    /**
     * Every AdviceItem reports the same layout through the companion constant.
     */
    override val layoutId: Int
        get() = layoutResId
}
