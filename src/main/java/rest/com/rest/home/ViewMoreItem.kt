/*
 * List entry of view type 3 that inflates the what's-new more layout into a WhatsNewMoreViewHolder
 * and carries the viewMore callback.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemWhatsNewMoreBinding

data class ViewMoreItem(
    val viewMore: () -> Unit
) : HomeListItem() {

    override val viewType: Int
        get() = 3

    override fun createViewHolder(parent: ViewGroup): ItemViewHolderBase {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemWhatsNewMoreBinding.inflate(layoutInflater, parent, false)
        return WhatsNewMoreViewHolder(binding)
    }

    /**
     * Replaces the generated data-class text with ViewMore(...). Equality still compares the
     * lambda, which matches only the same instance.
     */
    override fun toString(): String = "ViewMore(viewMore=$viewMore)"

    companion object
}
