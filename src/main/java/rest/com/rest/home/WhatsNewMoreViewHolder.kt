/*
 * Holder for the view-more row; a tap anywhere on the row calls the bound item's viewMore
 * callback.
 */
package rest.com.rest.home

import rest.com.rest.databinding.ItemWhatsNewMoreBinding

class WhatsNewMoreViewHolder(binding: ItemWhatsNewMoreBinding) :
    ItemViewHolderBase(binding.root) {

    fun bind(item: ViewMoreItem) {
        itemView.setOnClickListener {
            item.viewMore()
        }
    }
}
