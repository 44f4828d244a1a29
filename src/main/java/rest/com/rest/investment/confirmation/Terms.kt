/*
 * A terms row whose accepted flag can change; as a data class, its equality also compares the
 * showTerms lambda by reference.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class Terms(
        var accepted: Boolean = false,
        val showTerms: () -> Unit) : ConfirmationItem() {

    @get:LayoutRes
    override val layoutId: Int get() = Terms.layoutId

    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_investment_terms
    }
}
