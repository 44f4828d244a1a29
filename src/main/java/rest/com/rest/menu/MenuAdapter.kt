/*
 * Shows a fixed list of MenuItem values in a RecyclerView. Each item's viewType serves as the
 * row's view type and as the key for finding which item builds the holder. Binding then casts the
 * row's item to the type that matches the holder it got.
 */
package rest.com.rest.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MenuAdapter(private val items: List<MenuItem>) : RecyclerView.Adapter<MenuViewHolder>() {

    /**
     * Returns the first item with this viewType. The !! throws if none matches, and if two items
     * share a viewType, only the first one's factory is used.
     */
    private fun findItemByViewType(viewType: Int): MenuItem {
        return items.find { it.viewType == viewType }!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]
        // A holder of any type not listed here is left unbound.
        when (holder) {
            is MenuAccountViewHolder -> {
                holder.bind(item as AccountCardItem)
            }
            is MenuToolsViewHolder -> {
                holder.bind(item as ToolsCardItem)
            }
            is SupportViewHolder -> {
                holder.bind(item as SupportCardItem)
            }
            is SignOutViewHolder -> {
                holder.bind(item as SignOutItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return findItemByViewType(viewType).createViewHolder(parent)
    }

}
