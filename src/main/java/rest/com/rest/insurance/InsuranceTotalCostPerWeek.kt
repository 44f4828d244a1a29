/*
 * A list item that carries the weekly insurance cost total and formats it for display.
 */
package rest.com.rest.insurance

import rest.com.rest.R
import rest.com.rest.util.Util

data class InsuranceTotalCostPerWeek(val total: Double) : InsuranceListItem() {
    override val layoutRes: Int get() = R.layout.item_insurance_total_cost

    /**
     * A total of zero or less gives an empty string. For example, 0.0 shows nothing, while 12.5 is
     * passed to Util.formatCurrency.
     */
    fun getFormattedTotal(): String =
            if (total > 0f) {
                Util.formatCurrency(total)
            } else ""

    companion object
}
