/*
 * Shows account rows in a RecyclerView, using each row's layoutId both as its view type and as the
 * layout to inflate. onCreateViewHolder turns that layout into a holder class, and
 * onBindViewHolder casts the row back by holder class.
 */
package rest.com.rest.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class AccountAdapter(
        private val items: List<AccountItem>
) : RecyclerView.Adapter<AccountViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the layout resource as the view type means RecyclerView passes it back as layoutId
     * to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item: AccountItem = items[position]
        // The casts rely on the holder having been created from this item's own layoutId; a holder
        // of none of these classes is left unbound.
        if (holder is MemberCardViewHolder) {
            holder.bind(item as CardItem)
        } else if (holder is AccountHeaderViewHolder) {
            holder.bind(item as HeaderItem)
        } else if (holder is DescriptionViewHolder) {
            holder.bind(item as DescriptionItem)
        } else if (holder is InfoViewHolder) {
            holder.bind(item as InfoItem)
        } else if (holder is DisclaimerViewHolder) {
            holder.bind(item as AccountDisclaimer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): AccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return when (layoutId) {
            R.layout.item_account_header -> AccountHeaderViewHolder(view)
            R.layout.item_account_description -> DescriptionViewHolder(view)
            R.layout.item_account_disclaimer -> DisclaimerViewHolder(view)
            R.layout.item_account_card -> MemberCardViewHolder(view)
            R.layout.item_account_info -> InfoViewHolder(view)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
