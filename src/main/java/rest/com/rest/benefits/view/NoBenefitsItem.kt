/*
 * Dataless entry with view type 4, added in place of benefit rows when none exist;
 * createViewHolder inflates the no-benefits layout into a NoBenefitsViewHolder.
 */
package rest.com.rest.benefits.view

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemBenefitsNoBenefitsBinding

class NoBenefitsItem: BenefitItem() {
    override val viewType: Int = 4

    override fun createViewHolder(parent: ViewGroup): BenefitViewHolder {
        val binding = ItemBenefitsNoBenefitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoBenefitsViewHolder(binding)
    }
}
