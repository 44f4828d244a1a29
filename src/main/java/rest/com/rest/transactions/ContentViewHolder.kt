/*
 * Binds a payment row through the base holder, then animates its arrow view on every bind.
 */
package rest.com.rest.transactions

import android.view.View
import rest.com.rest.util.extensions.animateArrow

internal class ContentViewHolder(itemView: View): TransactionItemViewHolder<TransactionItem.PaymentItem>(itemView) {

    override fun bind(item: TransactionItem.PaymentItem) {
        super.bind(item)
        animateArrow(arrowView)
    }

}
