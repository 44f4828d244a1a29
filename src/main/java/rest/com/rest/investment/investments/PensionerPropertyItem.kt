/*
 * Row that carries the pensioner property terms text, added under a property option for pensioners
 * and laid out with item_pensioner_property.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class PensionerPropertyItem(
        val propertyTerms: String
) : ManageInvestmentAdapterItem() {
    override val layoutId: Int
        get() = layoutResId

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_pensioner_property
    }
}
