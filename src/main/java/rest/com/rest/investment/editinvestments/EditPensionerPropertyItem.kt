/*
 * Holds the property terms text for a list row and reports the pensioner property layout as its
 * layout id.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class EditPensionerPropertyItem(val propertyTerms: String) : EditInvestmentItem() {
    override val layoutId: Int get() = layoutResId

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_pensioner_property
    }
}
