/*
 * Lists suburb search results by name and reports which one was tapped. setSuburbs replaces the
 * whole list and redraws every row. Rows reuse the address item layout and show the suburb name in
 * its address text view. Each row's click handler forwards its suburb to the registered Listener.
 */
package rest.com.rest.address.suburb

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemAddressLayoutBinding
import rest.com.rest.network.model.address.SuburbData

class SuburbAdapter : RecyclerView.Adapter<SuburbAdapter.SuburbViewHolder>() {

  private var suburbs: List<SuburbData> = ArrayList()

  /**
   * Captured by each row at bind time, so a listener set later only reaches rows bound after that.
   */
  private var listener: Listener? = null

  @SuppressLint("NotifyDataSetChanged")
  fun setSuburbs(suburbs: List<SuburbData>) {
    // Stored without copying; getItemCount and onBindViewHolder both read this one field.
    this.suburbs = suburbs
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuburbViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ItemAddressLayoutBinding.inflate(inflater, parent, false)
    return SuburbViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SuburbViewHolder, position: Int) {
    holder.bind(suburbs[position], listener)
  }

  override fun getItemCount(): Int {
    return suburbs.size
  }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  interface Listener {
    fun onSuburbSelected(suburb: SuburbData)
  }

  class SuburbViewHolder(private val binding: ItemAddressLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(suburb: SuburbData, listener: Listener?) {
      binding.address.text = suburb.name

      itemView.setOnClickListener { notifyClick(listener, suburb, it) }
    }

    private fun notifyClick(listener: Listener?, suburb: SuburbData, view: View) {
      // With no listener set, the tap is ignored.
      listener?.onSuburbSelected(suburb)
    }
  }
}
