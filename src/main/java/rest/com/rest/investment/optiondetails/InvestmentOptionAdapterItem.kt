/*
 * Sealed base of every detail-screen row; each row names its layout.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes

sealed class InvestmentOptionAdapterItem {
    @LayoutRes
    abstract fun getLayoutRes(): Int
}
