package rest.com.rest.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemMenuToolsBinding

data class ToolsCardItem(val listener: SupportListener) : MenuItem() {

    /**
     * Must differ from every other MenuItem viewType, because the adapter picks the factory item
     * by this value.
     */
    override val viewType: Int = 2

    override fun createViewHolder(parent: ViewGroup): MenuToolsViewHolder {
        // Passing parent without attaching gives the row its layout params; RecyclerView attaches
        // the view itself.
        val binding = ItemMenuToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuToolsViewHolder(binding)
    }

}
