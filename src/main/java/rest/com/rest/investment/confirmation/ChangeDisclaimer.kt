/*
 * Confirmation-list row holding an effective date and a string resource; every instance reports
 * the shared disclaimer layout as its layout id.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import rest.com.rest.R

data class ChangeDisclaimer(
    val effectiveDate: String,
    @StringRes val text: Int
) : ConfirmationItem() {

    @get:LayoutRes override val layoutId: Int
        get() = Companion.layoutId

    companion object {
        @LayoutRes const val layoutId: Int = R.layout.item_investment_change_disclaimer
    }
}
