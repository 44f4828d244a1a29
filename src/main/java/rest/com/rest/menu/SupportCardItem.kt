/*
 * A support-card menu item with view type 3, holding the SupportListener that its
 * SupportViewHolder is built to serve.
 */
package rest.com.rest.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemMenuSupportBinding

// Menu item holder for Support section
data class SupportCardItem(
    val listener: SupportListener
) : MenuItem() {

    override val viewType: Int = 3

    /**
     * Inflates without attaching to the parent, since RecyclerView adds the holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        SupportViewHolder(ItemMenuSupportBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
