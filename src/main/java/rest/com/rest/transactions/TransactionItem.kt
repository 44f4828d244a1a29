/*
 * Models a transaction row. Each subtype supplies its amount, title, icon and layout, and the
 * shared getters turn the amount into unsigned currency text plus a sign icon and that icon's
 * visibility.
 */
package rest.com.rest.transactions

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import kotlin.math.abs
import rest.com.rest.R
import rest.com.rest.util.Util

internal sealed class TransactionItem : TransactionListItem() {
    abstract val amount: Double
    abstract fun getTitle(context: Context): String
    abstract val iconUrl: String?
    @get:DrawableRes
    abstract val iconRes: Int

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the row when the amount is exactly
     * zero.
     */
    val amountIconVisibility: Int
        get() = if (amount == 0.0) View.INVISIBLE else View.VISIBLE

    /**
     * Shows the absolute value and leaves the sign to amountIcon, so -12.5 is formatted from 12.5
     * and shown with the minus icon.
     */
    val amountText: String
        get() = Util.formatCurrency(abs(amount))

    @get:DrawableRes
    val amountIcon: Int
        get() = when {
            amount > 0 -> R.drawable.ic_plus
            amount < 0 -> R.drawable.ic_minus
            else -> 0
        }

    data class DefaultItem(
        override val amount: Double,
        override val iconUrl: String,
        private val title: String,
        var expanded: Boolean = false,
        val details: List<TransactionDetailItem>
    ) : TransactionItem() {
        override fun getLayoutRes() = R.layout.item_transaction_list_transaction
        override fun getTitle(context: Context) = title
        override val iconRes: Int
            get() = R.drawable.ic_transaction_generic

        /**
         * Exact, case-sensitive match against the title string.
         */
        val isInvestmentReturn: Boolean
            get() = title.contentEquals("Investment return")

        companion object
    }

    data class PaymentItem(override val amount: Double) : TransactionItem() {
        override fun getLayoutRes() = R.layout.item_transaction

        override fun getTitle(context: Context) = context.getString(R.string.pension_payment)
        override val iconRes: Int
            get() = R.drawable.ic_payment_item
        /**
         * Always null, so the view holder falls back to iconRes.
         */
        override val iconUrl: String?
            get() = null

        companion object
    }
}
