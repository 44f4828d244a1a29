/*
 * Sealed base for summary rows, each naming its layout resource.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.LayoutRes

sealed class SummaryDetailItem {
    @LayoutRes
    abstract fun getLayoutId(): Int
}
