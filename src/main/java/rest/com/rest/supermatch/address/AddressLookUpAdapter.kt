/*
 * Keeps the current list of lookup rows and binds each one to an inflated item layout through
 * AddressLookUpViewHolder, while setItems swaps in a whole new list.
 */
package rest.com.rest.supermatch.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemLookupBinding

class AddressLookUpAdapter : RecyclerView.Adapter<AddressLookUpViewHolder>() {

    private var items: List<LookUpItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps a reference to the given list and redraws every row, with no diffing; an empty list
     * clears the view.
     */
    fun setItems(items: List<LookUpItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AddressLookUpViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressLookUpViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemLookupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressLookUpViewHolder(binding)
    }
}
