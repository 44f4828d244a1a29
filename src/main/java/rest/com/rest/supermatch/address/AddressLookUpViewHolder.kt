/*
 * Shows a lookup item's label in the row and runs that item's onClick when the row is tapped.
 */
package rest.com.rest.supermatch.address

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemLookupBinding

class AddressLookUpViewHolder(
    private val binding: ItemLookupBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LookUpItem) {
        binding.lookupText.text = item.label
        // Set again on every bind, so a recycled row fires the current item's callback and not an
        // old one.
        binding.root.setOnClickListener { onItemClick(item, it) }
    }

    private fun onItemClick(item: LookUpItem, view: View) {
        item.onClick.invoke()
    }

}
