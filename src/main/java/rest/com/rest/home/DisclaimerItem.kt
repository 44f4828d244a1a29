/*
 * List entry that carries a disclaimer string, inflates its own row layout into the parent and
 * returns a DisclaimerViewHolder to render it.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemDisclaimerBinding

class DisclaimerItem(
    val disclaimer: String
) : ListItem() {
    /**
     * View type 8 identifies this entry's holder kind among the other ListItem kinds.
     */
    override val viewType = 8

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        val binding = ItemDisclaimerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DisclaimerViewHolder(binding)
    }



}
