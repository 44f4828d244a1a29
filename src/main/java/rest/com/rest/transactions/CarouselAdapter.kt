/*
 * Feeds a RecyclerView with carousel banners, one for each CarouselModel in the current list.
 * onCreateViewHolder inflates an item binding, and onBindViewHolder looks up the model at that
 * position so the holder can write its header and HTML-formatted body. Links in the body open
 * through the Context given to the adapter, so with a null Context a tap does nothing.
 */
package rest.com.rest.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemCarouselBinding
import rest.com.rest.transactions.models.CarouselModel
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.openUri
import rest.com.rest.util.extensions.setUrlClickListener

class CarouselAdapter(
    private var carouselItems: List<CarouselModel> = emptyList(),
    private val context: Context?
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Only swaps the list; from then on getItemCount and onBindViewHolder read the new list.
     */
    fun setCarouselItems(carouselItems: List<CarouselModel>) {
        this.carouselItems = carouselItems
    }

    override fun getItemCount(): Int {
        return carouselItems.size
    }

    class CarouselViewHolder(private val binding: ItemCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CarouselModel, context: Context?) {
            binding.bannerHeader.text = item.header
            binding.bannerText.text = HtmlTextFormatter.toSpanned(item.body)
            // A link tap opens the tapped link's target.
            binding.bannerText.setUrlClickListener { url -> context?.openUri(url) }
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = carouselItems[position]
        holder.bind(item, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val dataBinding = ItemCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CarouselViewHolder(dataBinding)
    }

}
