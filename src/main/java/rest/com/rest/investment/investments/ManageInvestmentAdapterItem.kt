/*
 * Sealed base class for the investments list rows, where each row names the layout it inflates.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes

sealed class ManageInvestmentAdapterItem {

    @get:LayoutRes
    abstract val layoutId: Int

}
