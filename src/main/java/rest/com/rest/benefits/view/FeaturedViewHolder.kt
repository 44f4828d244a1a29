/*
 * Shows a FeaturedItem by having Picasso load its featuredItem string as an image into the row's
 * image view.
 */
package rest.com.rest.benefits.view

import android.widget.ImageView
import com.squareup.picasso.Picasso
import rest.com.rest.databinding.ItemBenefitsFeaturedBinding

class FeaturedViewHolder(itemViewBinding: ItemBenefitsFeaturedBinding): BenefitViewHolder(itemViewBinding.root) {

    private val image: ImageView = itemViewBinding.image

    fun bind(item: FeaturedItem) {
        Picasso.get().load(item.featuredItem).into(image)
    }
}
