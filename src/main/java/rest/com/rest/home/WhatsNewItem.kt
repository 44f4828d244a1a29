/*
 * What's-new section entry that holds nested HomeListItem values and a load state, which defaults
 * to INITIAL. It inflates the section layout and returns a WhatsNewViewHolder, which shows the
 * nested items in a horizontal list.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemWhatsNewBinding
import rest.com.rest.model.ViewState

class WhatsNewItem(
    val data: List<HomeListItem>,
    val state: ViewState = ViewState.INITIAL
) : ListItem() {
    override val viewType = 7

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        val binding = ItemWhatsNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WhatsNewViewHolder(binding)
    }

}
