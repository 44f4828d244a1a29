/*
 * Binds a section header whose label depends only on its position: position 0 reads "New", any
 * other position "Earlier".
 */
package rest.com.rest.inbox.viewholder

import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ViewHeaderItemBinding

class HeaderViewHolder(private val binding: ViewHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindLabel(position: Int) {
        binding.sectionHeaderText.text = if (position == 0) "New" else "Earlier"
    }

    companion object
}
