/*
 * Holds an insurance line for the dashboard card: a label string resource and an amount. The icon
 * comes from the amount, so 12.5 gives the green tick and 0.0 or a negative amount gives the red
 * cross.
 */
package rest.com.rest.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rest.com.rest.R

data class InsuranceData(
    @get:StringRes val labelResId: Int,
    val amount: Double
) : LayoutItem() {

    @get:DrawableRes val iconResId: Int
        get() {
            return when {
                amount > 0 -> R.drawable.ic_green_tick
                else -> R.drawable.ic_red_cross
            }
        }

    override val layoutRes: Int
        get() = R.layout.item_dashboard_card_insurance

    companion object
}
