/*
 * Shows address search results as a scrolling list and reports which entry was tapped. The caller
 * replaces the whole list with setAddresses and registers a Listener; each row is inflated from
 * the address item layout, bound to the entry at its position, and given a click handler that
 * forwards that entry to the listener.
 */
package rest.com.rest.address

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemAddressLayoutBinding
import rest.com.rest.network.model.address.AddressSearchData

class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

  private var addresses = emptyList<AddressSearchData>()

  /**
   * Handed to each row at bind time, so a listener set after rows are bound only reaches those
   * rows once they are bound again.
   */
  private var listener: Listener? = null

  @SuppressLint("NotifyDataSetChanged")
  fun setAddresses(addresses: List<AddressSearchData>) {
    // The given list is kept as is and read by both getItemCount and onBindViewHolder, so the
    // count and the bound rows come from the same list.
    this.addresses = addresses
    notifyDataSetChanged()
  }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ItemAddressLayoutBinding.inflate(inflater, parent, false)
    return AddressViewHolder(binding)
  }

  override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
    holder.bind(addresses[position], listener)
  }

  override fun getItemCount(): Int {
    return addresses.size
  }

  interface Listener {
    fun onAddressSelected(address: AddressSearchData)
  }

  class AddressViewHolder(private val binding: ItemAddressLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(address: AddressSearchData, listener: Listener?) {
      binding.address.text = address.fullAddress

      itemView.setOnClickListener { notifyClick(listener, address, it) }
    }

    private fun notifyClick(listener: Listener?, address: AddressSearchData, view: View) {
      // With no listener registered, the tap does nothing.
      listener?.onAddressSelected(address)
    }
  }
}
