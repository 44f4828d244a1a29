/*
 * Base for rows in the detail adapter. Each subtype supplies the layout resource that also serves
 * as its view type.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes

sealed class InvestmentDetailItem {
    @get:LayoutRes
    abstract val layoutId: Int
}
