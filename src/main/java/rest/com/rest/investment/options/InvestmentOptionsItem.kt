/*
 * Base for list rows; each subtype names the layout that serves as its view type.
 */
package rest.com.rest.investment.options

import androidx.annotation.LayoutRes

sealed class InvestmentOptionsItem{
    @get:LayoutRes
    abstract val layoutRes: Int
}
