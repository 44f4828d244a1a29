/*
 * Featured-image list entry with view type 1; createViewHolder inflates the featured row layout,
 * unattached to the parent, and wraps it in a FeaturedViewHolder.
 */
package rest.com.rest.benefits.view

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemBenefitsFeaturedBinding

data class FeaturedItem(val featuredItem: String): BenefitItem() {
    override val viewType: Int = 1

    override fun createViewHolder(parent: ViewGroup): BenefitViewHolder {
        val binding = ItemBenefitsFeaturedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeaturedViewHolder(binding)
    }
}
