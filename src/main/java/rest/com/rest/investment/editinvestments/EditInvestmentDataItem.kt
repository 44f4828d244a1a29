/*
 * Base type for the cells inside an option's grid, each naming its layout resource.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes

sealed class EditInvestmentDataItem {
    @get:LayoutRes
    abstract val layoutId: Int
}
