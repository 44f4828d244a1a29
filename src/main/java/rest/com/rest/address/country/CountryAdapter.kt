/*
 * Lists countries by description and reports which one was tapped. setCountries swaps in a whole
 * new list and redraws every row. Each row is inflated from the country item layout and bound to
 * the country at its position. Its click handler forwards that country to the registered Listener.
 */
package rest.com.rest.address.country

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemCountryViewBinding
import rest.com.rest.network.model.member.Country

class CountryAdapter : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

  private var countries: List<Country> = ArrayList()

  /**
   * Passed to each row when it is bound, so changing it only affects rows bound afterwards.
   */
  private var listener: Listener? = null

  @SuppressLint("NotifyDataSetChanged")
  fun setCountries(countries: List<Country>) {
    // The list is stored without copying; getItemCount and onBindViewHolder both read this field.
    this.countries = countries
    notifyDataSetChanged()
  }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ItemCountryViewBinding.inflate(inflater, parent, false)
    return CountryViewHolder(binding)
  }

  override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
    holder.bind(countries[position], listener)
  }

  override fun getItemCount(): Int {
    return countries.size
  }

  class CountryViewHolder(private val binding: ItemCountryViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(country: Country, listener: Listener?) {
      binding.textView.text = country.description
      itemView.setOnClickListener { notifyClick(listener, country, it) }
    }

    private fun notifyClick(listener: Listener?, country: Country, view: View) {
      // A null listener makes the tap a no-op.
      listener?.onCountrySelected(country)
    }
  }

  interface Listener {
    fun onCountrySelected(country: Country)
  }
}
