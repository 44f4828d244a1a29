package rest.com.rest.transactions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemCarouselBinding
import rest.com.rest.transactions.models.CarouselModel
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.setUrlClickListener

class CarouselAdapter(
    private var carouselItems: List<CarouselModel> = emptyList(),
    private val context: Context?
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Only swaps the list reference; callers must trigger any refresh themselves.
     */
    fun setCarouselItems(carouselItems: List<CarouselModel>) {
        this.carouselItems = carouselItems
    }

    override fun getItemCount(): Int {
        return carouselItems.size
    }

    class CarouselViewHolder(private val binding: ItemCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null context leaves the link tap with nothing to do.
         */
        fun bind(item: CarouselModel, context: Context?) {
            binding.bannerHeader.text = item.header
            binding.bannerText.text = HtmlTextFormatter.toSpanned(item.body)
            // Any link tap opens the plain text of the whole rendered body as the URI, not the
            // tapped span's target.
            binding.bannerText.setUrlClickListener {
                val policyIntent = Intent(Intent.ACTION_VIEW)
                // The body is rendered again here, on each tap.
                policyIntent.data = Uri.parse(HtmlTextFormatter.toSpanned(item.body).toString())
                context?.startActivity(policyIntent)
            }
        }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // Throws if position is past the current list, so the list and item count must stay in
        // step.
        val item = carouselItems[position]
        holder.bind(item, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val dataBinding = ItemCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CarouselViewHolder(dataBinding)
    }

}
