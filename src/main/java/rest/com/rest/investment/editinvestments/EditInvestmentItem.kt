/*
 * Base for the rows of the edit-investments list, where layoutId doubles as the row's view type.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes

sealed class EditInvestmentItem {
    @get:LayoutRes
    abstract val layoutId: Int
}
