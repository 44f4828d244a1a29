/*
 * Binds the parts every transaction row shares: icon, title, amount and sign icon. Subclasses
 * extend bind for their own item type.
 */
package rest.com.rest.transactions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.squareup.picasso.Picasso
import rest.com.rest.R
import rest.com.rest.util.extensions.loadDrawable

internal abstract class TransactionItemViewHolder<T : TransactionItem>(itemView: View) :
    TransactionViewHolder(itemView) {
    /**
     * Every layout used with this holder must contain all five view ids, because a null from
     * findViewById cannot be stored in these non-null fields and fails at construction.
     */
    protected val arrowView: ImageView = itemView.findViewById(R.id.arrowImageView)
    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val amountView: TextView = itemView.findViewById(R.id.amountTextView)
    private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    private val posNegIconView: ImageView = itemView.findViewById(R.id.iconPosNegImageView)

    private fun bindIcon(item: TransactionItem) {
        // A null or empty URL uses the item's local drawable. Otherwise Picasso loads the URL and
        // shows the generic transaction icon until the image arrives.
        if (item.iconUrl.isNullOrEmpty()) {
            iconView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.context.resources,
                    item.iconRes,
                    null
                )
            )
        } else {
            Picasso.get().load(item.iconUrl).placeholder(R.drawable.ic_transaction_generic)
                .into(iconView)
        }
    }

    open fun bind(item: T) {
        bindIcon(item)
        titleView.text = item.getTitle(itemView.context)
        amountView.text = item.amountText
        posNegIconView.visibility = item.amountIconVisibility
        // Visibility was just set from the item, so a zero amount skips loading the sign drawable.
        if (posNegIconView.visibility == View.VISIBLE) posNegIconView.setImageDrawable(
            itemView.loadDrawable(
                item.amountIcon
            )
        )
    }
}
