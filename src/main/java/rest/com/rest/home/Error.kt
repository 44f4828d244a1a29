/*
 * Error row for the home list that carries a retry callback and builds an ErrorViewHolder from the
 * inflated error layout.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemWhatsNewErrorBinding

data class Error(
    val retry: () -> Unit
) : HomeListItem() {
    /**
     * View type 1; HomeAdapter uses it to pick the item that builds this holder.
     */
    override val viewType = 1

    override fun createViewHolder(parent: ViewGroup): ItemViewHolderBase {
        val binding = ItemWhatsNewErrorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ErrorViewHolder(binding)
    }
}
