/*
 * Binds a HeaderItem: sets the text, shows the toggle only when showToggle is true, else GONE so
 * it takes no space, and routes toggle clicks to the item's callback. Each bind replaces the
 * listener, so a recycled row calls its newest item.
 */
package rest.com.rest.benefits.view

import android.view.View
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemBenefitsHeaderBinding

class HeaderViewHolder(itemViewBinding: ItemBenefitsHeaderBinding): BenefitViewHolder(itemViewBinding.root) {

    private val headerTextView: MaterialTextView = itemViewBinding.sectionHeaderText
    private val toggleView: ImageView = itemViewBinding.toggle

    fun bind(item: HeaderItem) {

        headerTextView.text = item.headerText

        toggleView.visibility = if (item.showToggle) View.VISIBLE else View.GONE

        toggleView.setOnClickListener { view ->
            onToggleClick(item, view)
        }
    }

    private fun onToggleClick(item: HeaderItem, view: View) {
        item.toggle()
    }
}
