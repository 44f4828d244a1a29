/*
 * A confirmation list entry for the submit row. It carries a mutable accepted flag, a view state
 * that starts at INITIAL, and the submit callback.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.LayoutRes
import rest.com.rest.R
import rest.com.rest.model.ViewState

data class Submit(
        var accepted: Boolean = false,
        val state: ViewState = ViewState.INITIAL,
        val submit: () -> Unit
) : ConfirmationItem() {
    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_investment_submit
    }

    override val layoutId: Int get() = Companion.layoutId
}
