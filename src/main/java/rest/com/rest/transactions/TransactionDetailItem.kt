/*
 * Models the rows of a transaction detail list as a closed set of item kinds, each giving a title,
 * an optional display string and the layout resource used to draw it. Only DescriptionItem
 * overrides the layout. The other kinds inherit the default detail layout, and the adapter uses
 * that resource id as the row's view type.
 */
package rest.com.rest.transactions

import androidx.annotation.LayoutRes
import java.util.Date
import rest.com.rest.R
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.formatDate

sealed class TransactionDetailItem {
    abstract val title: String
    abstract val displayValue: String?

    @LayoutRes
    open fun getLayoutId(): Int = R.layout.item_transaction_detail

    companion object

    /**
     * Has no display value, and its layout override makes the adapter build a title holder for it
     * instead of a detail holder.
     */
    data class DescriptionItem(override val title: String) : TransactionDetailItem() {
        override val displayValue: String?
            get() = null

        override fun getLayoutId() = R.layout.item_transaction_detail_description

        companion object
    }

    /**
     * The amount is formatted on every read of displayValue, so the item keeps the raw number.
     */
    data class AmountItem(override val title: String, private val amount: Double) : TransactionDetailItem() {
        override val displayValue: String
            get() = Util.formatCurrency(amount)
    }

    data class TransactionIdItem(private val id: String?) : TransactionDetailItem() {
        override val title: String = "Transaction ID"

        override val displayValue: String?
            get() = id
    }

    data class PeriodItem(
        private val startDate: Date,
        private val endDate: Date
    ) : TransactionDetailItem() {
        override val title: String = "Contribution period"

        /**
         * Both dates use the same pattern and are joined by a hyphen with no spaces, giving
         * dd/MM/yyyy-dd/MM/yyyy.
         */
        override val displayValue: String?
            get() =
                "${startDate.formatDate("dd/MM/yyyy")}-${endDate.formatDate("dd/MM/yyyy")}"
    }
}
