/*
 * Section header entry with view type 2, carrying the header text, whether its toggle is shown,
 * and the callback the toggle runs; createViewHolder builds a HeaderViewHolder.
 */
package rest.com.rest.benefits.view

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemBenefitsHeaderBinding

data class HeaderItem(val headerText: String, val showToggle: Boolean, val toggle: () -> Unit): BenefitItem() {
    override val viewType: Int = 2
    override fun createViewHolder(parent: ViewGroup): BenefitViewHolder {
        val binding = ItemBenefitsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }
}
